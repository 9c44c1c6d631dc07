/*
 * Lists the folders found by the last scan as grid cells, each with its folder name and file
 * count. The list is taken from PhotoScanner or VideoScanner according to PhotoScanner's type at
 * construction, and a tap passes the folder's RecoveryInfo to the recovery screen.
 */
package com.file.recovery.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.file.recovery.data.recovery.deletedfilerecovery.R;
import com.file.recovery.util.Navigator;
import com.file.recovery.util.PhotoScanner;
import com.file.recovery.util.RecoveryInfo;
import com.file.recovery.util.VideoScanner;

import java.util.List;

/**
 * One cell per folder of the last scan of the current type, with its name and file count. A tap
 * opens the folder's files.
 */
public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.FolderHolder> {

    private final Context context;
    private final List<RecoveryInfo> folders;

    public CategoryAdapter(Context context) {
        this.context = context;
        // Only PhotoScanner's type decides: 0 picks the photo results, any other value the video
        // results.
        if (PhotoScanner.getInstance().getType() == 0) {
            // The field holds the scanner's own list rather than a copy, so entries a later scan
            // clears or adds reach this adapter too.
            folders = PhotoScanner.getInstance().getResults();
        }
        else {
            folders = VideoScanner.getInstance().getResults();
        }
    }

    @Override
    public FolderHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FolderHolder(LayoutInflater.from(context).inflate(R.layout.item_category, parent, false));
    }

    @Override
    public void onBindViewHolder(FolderHolder holder, int position) {
        final RecoveryInfo info = folders.get(position);
        holder.name.setText(info.getFolder().getName());
        // The count is the size of the folder's file list; two jpgs in Camera show "2".
        holder.count.setText(String.valueOf(info.getFiles().size()));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // info is captured per bind, so a recycled holder's new listener points to its new
                // folder.
                Navigator.showRecovery(context, info);
            }
        });
    }

    @Override
    public int getItemCount() {
        return folders.size();
    }

    static class FolderHolder extends RecyclerView.ViewHolder {

        final TextView name;
        final TextView count;

        FolderHolder(View view) {
            super(view);
            name = view.findViewById(R.id.tv_name);
            count = view.findViewById(R.id.tv_count);
        }
    }
}
