/*
 * Extends the file grid with a check box per cell and a selection that the screen reads through
 * getSelectedFiles. Each tap toggles a file's membership, redraws the cell and calls the
 * RefreshListener so the screen can update.
 */
package com.file.recovery.main.adapter;

import android.content.Context;
import android.view.View;

import com.file.recovery.callback.RefreshListener;
import com.file.recovery.util.PhotoScanner;
import com.file.recovery.util.RecoveryInfo;

import java.io.File;
import java.util.ArrayList;

/**
 * The grid of one folder's found files, where a tap selects or unselects a file and tells the
 * listener.
 */
public class RecoveryAdapter extends RestoredAdapter {

    private final ArrayList<File> selectedFiles = new ArrayList<>();
    private final RefreshListener listener;

    public RecoveryAdapter(Context context, RecoveryInfo info, RefreshListener listener) {
        // Whether images are shown follows PhotoScanner's type, where 0 means photos.
        super(context, info.getFiles(), PhotoScanner.getInstance().getType() == 0);
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(final FileHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        final File file = files.get(position);
        holder.selected.setVisibility(View.VISIBLE);
        holder.selected.setChecked(selectedFiles.contains(file));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // remove returns false when the file was not selected, so one call both unselects
                // and detects a new selection.
                if (!selectedFiles.remove(file)) {
                    selectedFiles.add(file);
                }
                notifyItemChanged(holder.getAdapterPosition());
                listener.refresh();
            }
        });
    }

    public ArrayList<File> getSelectedFiles() {
        return selectedFiles;
    }

    /**
     * Empties the selection, redraws every cell unchecked and lets the listener refresh.
     */
    public void reset() {
        selectedFiles.clear();
        notifyDataSetChanged();
        listener.refresh();
    }
}
