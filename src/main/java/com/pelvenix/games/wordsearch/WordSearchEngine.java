package com.pelvenix.games.wordsearch;

import android.content.Context;
import android.util.Log;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Random;

/**
 * One shared engine, created lazily without locking.
 */
public class WordSearchEngine {
    private static WordSearchEngine instance = null;
    protected WordSearchEngine() {}

    public static WordSearchEngine getInstance() {
        if(instance == null) {
            instance = new WordSearchEngine();
        }

        return instance;
    }

    // Variables
    private Context context;
    private int hintsUsed = 0;
    private String dictionaryResource;
    private GameData gameData = new GameData();
    // Number of placed words with at most 4 letters
    private int shortWordCount;
    private ArrayList<String> dictionary;
    private ArrayList<String> usedWords;
    /**
     * Fill letters for empty cells, uppercase only.
     */
    private char[] alphabet = new char[] { 'A','B','C','D','E','F','G','H','I','J','K','L','M','N','O','P','Q','R','S','T','U','V','W','X','Y','Z' };

    // --------------------------------------------------------------
    // Getters & Setters
    // --------------------------------------------------------------

    public int getHintsUsed() {
        return hintsUsed;
    }

    public long addElapsedTime(long elapsedTime) {
        return gameData.addElapsedTime(elapsedTime);
    }

    // Returns the word in the board
    // that goes from startIndex to endIndex
    public String getSelectedWord(int startIndex, int endIndex) {
        // Returns an empty string, never null, when either index is negative.
        String word = "";

        if((startIndex>=0) && (endIndex>=0)){
            // Index to row and column: size 10, index 37 gives row 3, column 7. readWordBetween
            // then receives (column, row) pairs.
            int startRow = startIndex / gameData.getSize();
            int startColumn = startIndex%gameData.getSize();
            int endRow = endIndex / gameData.getSize();
            int endColumn = endIndex%gameData.getSize();

            word = readWordBetween(startColumn,startRow,endColumn,endRow);
        }

        return word;
    }

    public void setHintsUsed(int hintsUsed) {
        this.hintsUsed = hintsUsed;
    }

    public void setContext(Context context){
        this.context = context;
    }

    public void setDictionaryResource(String resource) {
        dictionaryResource = resource;
    }

    // Checks if the word from the start position to the end position exists
    // to mark it as a found word, and record it in the game's words array
    public String selectWord(int startIndex, int endIndex) {
        String word = null;

        if ((startIndex >= 0) && (endIndex >= 0)) {
            int startRow = startIndex / this.getBoardSize();
            int startColumn = startIndex % this.getBoardSize();
            int endRow = endIndex / this.getBoardSize();
            int endColumn = endIndex % this.getBoardSize();

            // Only the start-to-end reading counts; dragging from a word's last letter to its
            // first reads it reversed.
            String selectedWord = readWordBetween(startColumn, startRow, endColumn, endRow);
            // Must be a placed word that has not been recorded yet; selecting it again returns
            // null.
            if (!isWordFound(selectedWord) && gameData.getFoundWords().contains(selectedWord)) {
                gameData.getWords().add(new WordPlacement(selectedWord, startIndex, endIndex));
                word = selectedWord;

                try {
                    // Saved after each find; a failed save is only logged and the find stays in
                    // memory.
                    saveGame();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return word;
    }

    public void setBoardSize(int boardSize) {
        gameData.setSize(boardSize);
    }

    public boolean isWordFound(String word) {
        for (WordPlacement wordPlaced : (ArrayList<WordPlacement>) gameData.getWords()) {
            if (wordPlaced.getWord().equals(word)) {
                return true;
            }
        }

        return false;
    }

    public long getElapsedTime() {
        return gameData.getElapsedTime();
    }

    /**
     * Returns null when the word has not been found.
     */
    public WordPlacement findFoundWord(String word) {
        for (WordPlacement found : (ArrayList<WordPlacement>) gameData.getWords()) {
            if (found.getWord().equals(word)) {
                return found;
            }
        }

        return null;
    }

    // Gets the letter at the given index
    public String getLetterAt(int index) {
        // -1 comes from a point outside every cell.
        if(index < 0) {
            return " ";
        } else if (gameData.getBoard() == null) {
            return " ";
        } else {
            int row = index / gameData.getSize();
            int column = index % gameData.getSize();
            // Empty ('*') or missing cells show as a space.
            if ((gameData.getBoard()[row] != null) && (gameData.getBoard()[row].length > column) && (gameData.getBoard()[row][column] != '*')) {
                return String.valueOf(gameData.getBoard()[row][column]);
            } else {
                return " ";
            }
        }
    }

    public int getBoardSize() {
        return gameData.getSize();
    }

    /**
     * Returns the placed words, while getFoundWords returns the player's WordPlacement entries.
     */
    public ArrayList<String> getWords() {
        return gameData.getFoundWords();
    }

    public String getDictionaryResource() {
        return dictionaryResource;
    }

    /**
     * Complete once every placed word has a WordPlacement.
     */
    public boolean isComplete() {
        return gameData.getWords().size() == gameData.getFoundWords().size();
    }

    public ArrayList<WordPlacement> getFoundWords() {
        return gameData.getWords();
    }

    // Load/Save game to storage
    public void deleteSavedGame(){
        // Needed before newGame to get a fresh board, since newGame resumes any saved game.
        context.deleteFile("game_data.dat");
    }

    /**
     * Returns false with no context, no save file or an unknown class. Other read errors,
     * including a save from a changed GameData, throw IOException.
     */
    public boolean loadGame() throws IOException {
        if (context == null) {
            return false;
        }

        FileInputStream fis = null;
        try {
            fis = context.openFileInput("game_data.dat");
        } catch (FileNotFoundException e) {
            return false;
        }

        try {
            ObjectInputStream in = new ObjectInputStream(fis);
            // Replaces the whole game state, board size included.
            gameData = (GameData) in.readObject();
            in.close();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
            return false;
        } finally {
            fis.close();
        }

        return true;
    }

    public void saveGame() throws IOException {
        FileOutputStream fos = null;
        try {
            // MODE_PRIVATE overwrites the previous save.
            fos = context.openFileOutput("game_data.dat", Context.MODE_PRIVATE);
        } catch (FileNotFoundException e) {
            return;
        }
        try {
            ObjectOutputStream out = new ObjectOutputStream(fos);
            out.writeObject(gameData);
            out.close();
        } finally {
            fos.close();
        }
    }

    /**
     * Resumes the saved game if one loads; otherwise builds a board of the size set before this
     * call.
     */
    public void newGame() {
        int boardSize = getBoardSize();
        usedWords = new ArrayList<>();

        // Initialize a new game or load the last one
        try {
            if (loadGame()) {
                return;
            }
        } catch (IOException e) {

        }

        // A failed load leaves gameData as it was; reset clears it at the current size.
        gameData.reset();

        // Load Dictionary
        dictionary = new ArrayList<>();
        // The name is looked up among raw resources; an unknown name gives id 0, and
        // openRawResource then throws.
        int dictResourceId = context.getResources().getIdentifier(this.getDictionaryResource(), "raw", context.getPackageName());
        InputStream dict = context.getResources().openRawResource(dictResourceId);
        InputStreamReader istream = new InputStreamReader(dict);
        BufferedReader buffreader = new BufferedReader(istream);
        String line;

        try (buffreader) {
            while ((line = buffreader.readLine()) != null) {
                // Strips line ends, apostrophes and spaces, then drops anything under 3
                // characters, e.g. "it's" becomes "its" and is kept.
                String line2 = line.replace("\r", "");
                line2 = line2.replace("\n", "");
                line2 = line2.replace("'", "");
                line2 = line2.replace(" ", "");

                if (line2.length() >= 3) {
                    dictionary.add(line2);
                }
            }
        } catch (IOException e) {
            Log.wtf("WSEngineLoadDict", e.toString());
        }

        this.setShortWordCount(0);
        int wordPlacementIterations = 0;
        // Stops when no acceptable word is picked or after more than 800 failed placements in
        // total, not in a row.
        boolean placeWords = true;

        // Place words in the board
        while (placeWords) {
            String wordToPlace = pickRandomWord();

            if (wordToPlace != null) {
                // Place the word
                if (placeWord(wordToPlace)) {
                    // Counts short words so acceptWord can cap them.
                    if (wordToPlace.length() <= 4) {
                        this.incrementShortWordCount();
                    }

                    gameData.addFoundWord(wordToPlace);
                } else {
                    wordPlacementIterations++;

                    if (wordPlacementIterations > 800) {
                        placeWords = false;
                    }
                }
            } else {
                placeWords = false;
            }
        }

        // Must run after placement, which relies on '*' to find empty cells.
        Random rand = new Random();
        for (int i = 0; i < boardSize; i++) {
            for (int a = 0; a < boardSize; a++) {
                if (gameData.getBoard()[i][a] == '*') {
                    gameData.getBoard()[i][a] = alphabet[rand.nextInt(alphabet.length)];
                }
            }
        }

        // Keeps the placed word list in alphabetical order.
        gameData.sortFoundWords();

        try {
            // Saved right away so leaving and coming back resumes this board.
            saveGame();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    // --------------------------------------------------------------
    // Private Methods
    // --------------------------------------------------------------

    // This function goes from the startX, startY to endX, endY
    // and generates a string out of values it finds in it
    // if the word does not exist, the string is built anyways
    private String readWordBetween(int startX, int startY, int endX, int endY) {
        // Each pair is (column, row) and the board is read as board[row][column]. Every step moves
        // one cell on each axis that differs, so only straight and 45-degree lines end on the end
        // cell; reading stops at the board edge.
        String word = "";

        int differenceX = 0;
        int differenceY = 0;

        // First we need to know the direction we are going to travel
        if (endX > startX) {
            differenceX = 1;
        } else if (startX > endX) {
            differenceX = -1;
        }

        if (endY > startY) {
            differenceY = 1;
        } else if (startY > endY) {
            differenceY = -1;
        }

        // The larger axis span, e.g. (1,4) to (3,4) gives 2, so 3 letters are read.
        int distance = Math.max(Math.abs(startY - endY), Math.abs(startX - endX));

        // Now we traverse the matrix until we get to the end
        for (int i = 0; i <= distance; i++) {
            int column = differenceX * i + startX;
            int row = differenceY * i + startY;

            if ((column < gameData.getSize()) && (column >= 0) && (row < gameData.getSize()) && (row >= 0)) {
                word += String.valueOf(gameData.getBoard()[row][column]);
            } else {
                break;
            }
        }

        return word;
    }

    // Tries up to 100 random start positions to place the word in the given direction
    private boolean tryPlaceWord(String word, Direction direction) {
        char[] tempWord;
        int firstColumn = 0;
        int firstRow = 0;
        int differenceColumn = 0;
        int differenceRow = 0;

        // Here's where we are going to define the direction we are going to use
        switch(direction) {
            case Up:
                differenceRow = -1;
                break;

            case Down:
                differenceRow = 1;
                break;

            case Left:
                differenceColumn = -1;
                break;

            case Right:
                differenceColumn = 1;
                break;

            case DownLeft:
                differenceColumn = -1;
                differenceRow = 1;
                break;

            case DownRight:
                differenceColumn = 1;
                differenceRow = 1;
                break;

            case UpRight:
                differenceColumn = 1;
                differenceRow = - 1;
                break;

            case UpLeft:
                differenceColumn = -1;
                differenceRow = -1;
                break;
        }

        // Now that we know the direction we can place the word
        Random rand = new Random();
        boolean positionCheck = true;
        // Each attempt picks a random start cell; after 100 misses the method returns false.
        for(int y = 0; y < 100; y++) {
            firstColumn = rand.nextInt(getBoardSize());
            firstRow = rand.nextInt(getBoardSize());

            // Let's check if we can place this word or not
            positionCheck = true;
            if (differenceRow == 0) {
                // The check uses length, not length minus 1, so the cell past the last letter must
                // be on the board too: size 10, a 4-letter word going right needs start column 5
                // or less.
                int valCheck = (word.length() * differenceColumn) + firstColumn;
                if(!((valCheck>=0)&&(valCheck<getBoardSize()))) {
                    positionCheck = false;
                }
            }

            if (differenceColumn == 0) {
                int valCheck = (word.length() * differenceRow) + firstRow;
                if(!((valCheck>=0)&&(valCheck<getBoardSize()))) {
                    positionCheck = false;
                }
            }

            if((differenceColumn!=0)&&(differenceRow!=0)) {
                int valCheckX = (word.length() * differenceColumn) + firstColumn;
                int valCheckY = (word.length() * differenceRow) + firstRow;

                if(!((valCheckX>=0)&&(valCheckX<getBoardSize()))) {
                    positionCheck = false;
                }

                if(!((valCheckY>=0)&&(valCheckY<getBoardSize()))) {
                    positionCheck = false;
                }
            }

            if(!positionCheck){
                // there's a problem so let's skip this position
                continue;
            }

            // The first word is always valid, later ones are validated
            boolean validWord = gameData.getFoundWords().size() == 0;

            // Check for word validity
            // Words are valid if they cross
            tempWord = word.toCharArray();
            for (int i = 0; i < tempWord.length; i++) {
                char currLetter = tempWord[i];

                // Make sure the word can fit with any intersections it may have
                int currIndexX = (i * differenceColumn) + firstColumn;
                int currIndexY = (i * differenceRow) + firstRow;

                // A cell may be empty or already hold the same letter. Sharing at least one letter
                // makes a later word valid, and any clash rejects this start.
                if (gameData.getBoard()[currIndexY][currIndexX] == '*' || gameData.getBoard()[currIndexY][currIndexX] == currLetter) {
                    if (gameData.getBoard()[currIndexY][currIndexX] == currLetter) {
                        validWord = true;
                    }
                } else {
                    validWord = false;
                    break;
                }
            }

            if (validWord) {
                // Okay, we have a valid word so let's place it
                for (int i = 0; i < tempWord.length; i++) {
                    char currLetter = tempWord[i];
                    int currIndexX = (i * differenceColumn) + firstColumn;
                    int currIndexY = (i * differenceRow) + firstRow;
                    gameData.getBoard()[currIndexY][currIndexX] = currLetter;
                }

                return true;
            }
        }

        return false;
    }

    /**
     * Rejects a word of 4 letters or fewer once more than 4 such words are placed, a word already
     * picked, and any word that contains or is contained in a placed word, e.g. "CAT" against
     * "CATS".
     */
    private boolean acceptWord(String word) {
        if((word.length() <= 4) && (this.getShortWordCount() > 4)) {
            return false;
        }

        if(usedWords.contains(word)) {
            return false;
        }

        for(String innerWord : (ArrayList<String>)gameData.getFoundWords()) {
            if (innerWord.contains(word) || word.contains(innerWord)) {
                return false;
            }
        }

        // add the word to the words we already used
        // and let the function return
        usedWords.add(word);
        return true;
    }

    // Sets the shortWordCount
    private void setShortWordCount(int count) {
        shortWordCount = count;
    }

    // Gets the shortWordCount
    private int getShortWordCount() {
        return shortWordCount;
    }

    // Increments the shortWordCount
    private void incrementShortWordCount() {
        shortWordCount++;
    }

    // selects a random word from the dictionary that acceptWord allows,
    // gives up and returns null after more than 50 rejected picks
    private String pickRandomWord(){
        Random rand = new Random();

        // An empty dictionary makes nextInt throw IllegalArgumentException.
        int wordIndex = rand.nextInt(dictionary.size());
        String wordToPlace = dictionary.get(wordIndex);

        int i = 0;
        while (!acceptWord(wordToPlace)) {
            wordIndex = rand.nextInt(dictionary.size());
            wordToPlace = dictionary.get(wordIndex);

            i++;

            if(i > 50){
                // give up
                wordToPlace = null;
                break;
            }
        }

        return wordToPlace;
    }

    // Tries to place a word in the board, returns true if it was placed
    private boolean placeWord(String word){
        boolean placed = false;

        // Here's where we are going to define the direction we are going to use
        Random rand = new Random();
        Direction[] directions = Direction.values();

        // The first try uses one of the diagonal directions
        Direction wordDirection = directions[rand.nextInt(4) + 4];

        // We iterate 20 times to place the word, then we just give up
        for(int y = 0; y < 20; y++) {
            if(tryPlaceWord(word, wordDirection)) {
                placed = true;
                break;
            }

            // Later tries may repeat any direction, including the first.
            wordDirection = directions[rand.nextInt(directions.length)];
        }

        return placed;
    }
}
