/*
 * Looks up the category layout's toolbar and list once from the inflated root, for BaseActivity's
 * reflective bind, which calls this one-View constructor.
 */
package com.file.recovery.databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.file.recovery.data.recovery.deletedfilerecovery.R;

/**
 * Views of activity_category, bound by id.
 */
public class CategoryBinding {

    public final ToolbarBinding toolbarLayout;
    public final RecyclerView recyclerView;

    public CategoryBinding(View root) {
        toolbarLayout = new ToolbarBinding(root.findViewById(R.id.toolbar_layout));
        recyclerView = root.findViewById(R.id.recycler_view);
    }
}
