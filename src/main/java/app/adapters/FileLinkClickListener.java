/*
 * Click handler for a file name that passes the captured FileData to the captured holder's
 * fileClickListener, binding one row's file to that click.
 */
package app.adapters;

import android.view.View;

import app.model.FileData;

public final class FileLinkClickListener implements View.OnClickListener {
    public final FileAdapter.FileViewHolder holder;
    public final FileData file;

    public FileLinkClickListener(FileAdapter.FileViewHolder holder, FileData file) {
        this.holder = holder;
        this.file = file;
    }

    @Override
    public final void onClick(View view) {
        holder.fileClickListener.invoke(file);
    }
}
