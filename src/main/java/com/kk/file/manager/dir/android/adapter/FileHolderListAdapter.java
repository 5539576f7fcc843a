/*
 * Adapts a list of entries to rows for a list view, reusing recycled rows, and reports taps on a
 * row's icon or check box to one listener. It holds the caller's list rather than a copy, so the
 * owner changes that list and then calls notifyDataSetChanged.
 */
package com.kk.file.manager.dir.android.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.kk.file.manager.dir.R;
import com.kk.file.manager.dir.mvvm.model.FileHolder;

import java.util.List;

/**
 * Rows of icon, name and check box. Item ids are positions and stable, since the list's checked
 * ids are read back as positions.
 */
public class FileHolderListAdapter extends BaseAdapter {
	public interface OnItemToggleListener {
		void onIconClicked(FileHolder file, View view);

		void onCheckToggled(FileHolder file, View view);
	}

	private final List<FileHolder> files;
	private OnItemToggleListener onItemToggleListener;

	public FileHolderListAdapter(List<FileHolder> files) {
		this.files = files;
	}

	public void setOnItemToggleListener(OnItemToggleListener listener) {
		onItemToggleListener = listener;
	}

	@Override
	public int getCount() {
		return files.size();
	}

	@Override
	public FileHolder getItem(int position) {
		return files.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public boolean hasStableIds() {
		return true;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled row is refilled fully below, listeners included, so nothing from its former
		// position carries over.
		View row = convertView != null ? convertView : LayoutInflater.from(
				parent.getContext()).inflate(R.layout.item_filelist, parent, false);
		final FileHolder file = files.get(position);
		ImageView icon = row.findViewById(R.id.icon);
		icon.setImageResource(file.getFile().isDirectory() ? R.drawable.ic_folder
				: R.drawable.ic_file);
		// The lambda captures this row's entry, so each binding of a recycled row sets a fresh
		// listener; with no listener set, taps do nothing.
		icon.setOnClickListener(v -> {
			if (onItemToggleListener != null) {
				onItemToggleListener.onIconClicked(file, v);
			}
		});
		((TextView) row.findViewById(R.id.name)).setText(file.getFile().getName());
		CheckBox check = row.findViewById(R.id.check);
		// The check box mirrors the list view's checked state, so parent must be an AbsListView; a
		// click on it only notifies the listener and does not change that state here.
		check.setChecked(((AbsListView) parent).isItemChecked(position));
		check.setOnClickListener(v -> {
			if (onItemToggleListener != null) {
				onItemToggleListener.onCheckToggled(file, v);
			}
		});
		return row;
	}
}
