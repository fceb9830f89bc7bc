package com.pelvenix.games.wordsearch;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

/**
 * Supplies one cell per board square and reads each letter from the engine singleton.
 */
public class PuzzleAdapter extends BaseAdapter {
    //Stores the context for the current screen
    private Context context;

    //Inflates the xml
    private LayoutInflater inflater;

    private int gridSize;

    public PuzzleAdapter(Context c, int gridSize) {
        this.context = c;
        this.gridSize = gridSize;

        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * A grid size of 8 gives 64 cells.
     */
    @Override
    public int getCount() {
        // Return gridSize squared
        return gridSize * gridSize;
    }

    /**
     * Cells are identified only by their position, and the letter comes from the engine.
     */
    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        //Case there is no view
        if (convertView == null) {
            // gets an instance the xml and populates a view
            convertView = inflater.inflate(R.layout.puzzle_item, parent, false);
        }

        // The letter is fetched on every call, so a recycled convertView never keeps a stale
        // letter.
        String letter = WordSearchEngine.getInstance().getLetterAt(position);

        AutoResizeTextView textView = (AutoResizeTextView) convertView.findViewById(R.id.puzzle_item_letter);
        textView.setText(letter);

        return convertView;
    }

}
