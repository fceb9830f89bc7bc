/*
 * Prints from the shared engine after a start, then renders the whole window, so the text and the
 * picture show the same board.
 */
package com.pelvenix.games.wordsearch;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * Starts the app under Robolectric, its host here: prints the board, the words to find and the
 * title, and writes a screenshot to target/screen.png. Run by the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        MainActivity activity = Player.start().get();
        WordSearchEngine engine = WordSearchEngine.getInstance();
        int size = engine.getBoardSize();
        String letters = Player.letters();
        for (int row = 0; row < size; row++) {
            // Replacing the empty string puts a space before, between and after the letters, and
            // trim drops the outer two: ABC becomes A B C.
            System.out.println(letters.substring(row * size, (row + 1) * size).replace("", " ").trim());
        }
        System.out.println("Words: " + engine.getWords());
        System.out.println("Title: " + activity.getActionBar().getTitle());

        View screen = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            // PNG is lossless, so the quality argument 100 is ignored; the target directory must
            // already exist for the stream to open.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
