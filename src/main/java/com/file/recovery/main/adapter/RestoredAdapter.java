/*
 * Shows a list of files as grid cells, either as decoded images or as names. It is also the base
 * of the selectable grid, which reuses its holder and files field.
 */
package com.file.recovery.main.adapter;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.file.recovery.data.recovery.deletedfilerecovery.R;

import java.io.File;
import java.util.ArrayList;

/**
 * A grid of files: with photo set each shows as its image, else by its name.
 */
public class RestoredAdapter extends RecyclerView.Adapter<RestoredAdapter.FileHolder> {

    /**
     * Held by reference and protected so RecoveryAdapter can look up the file at a position.
     */
    protected final ArrayList<File> files;
    private final Context context;
    private final boolean photo;

    public RestoredAdapter(Context context, ArrayList<File> files, boolean photo) {
        this.context = context;
        this.files = files;
        this.photo = photo;
    }

    @Override
    public FileHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FileHolder(LayoutInflater.from(context).inflate(R.layout.item_file, parent, false));
    }

    @Override
    public void onBindViewHolder(FileHolder holder, int position) {
        File file = files.get(position);
        holder.name.setText(file.getName());
        // Exactly one of the name and the image is visible; both are set on every bind, so reused
        // cells never keep the old state.
        holder.name.setVisibility(photo ? View.GONE : View.VISIBLE);
        holder.image.setVisibility(photo ? View.VISIBLE : View.GONE);
        if (photo) {
            // decodeFile returns null when the file can't be decoded, which leaves the cell
            // without an image.
            holder.image.setImageBitmap(BitmapFactory.decodeFile(file.getPath()));
        }
    }

    @Override
    public int getItemCount() {
        return files.size();
    }

    public static class FileHolder extends RecyclerView.ViewHolder {

        final ImageView image;
        final TextView name;
        /**
         * Used only by RecoveryAdapter, which makes it visible and checks the selected files.
         */
        final CheckBox selected;

        FileHolder(View view) {
            super(view);
            image = view.findViewById(R.id.iv_file);
            name = view.findViewById(R.id.tv_name);
            selected = view.findViewById(R.id.cb_selected);
        }
    }
}
