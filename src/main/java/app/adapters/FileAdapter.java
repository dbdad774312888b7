/*
 * Lists file attachments as underlined, clickable names. onCreateViewHolder inflates each row and
 * checks its two views. onBindViewHolder sets the name, the underline and a FileLinkClickListener,
 * and a click passes that row's FileData to the callback given to the constructor.
 */
package app.adapters;

import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.yapsapp.aos.R;

import java.util.List;

import app.databinding.FilePostDetailBinding;
import app.model.FileData;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FileAdapter extends RecyclerView.Adapter<FileAdapter.FileViewHolder> {
    /**
     * The list passed to the constructor, held by reference, so getItemCount and binding read that
     * same list.
     */
    public List<FileData> files;
    public final Function1<FileData, Unit> fileClickListener;

    @NonNull
    @Override
    public FileViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.file_post_detail, parent, false);
        // Tracks which view is being looked up so a missing one can be reported
        int missingId = R.id.file_name_link_tv;
        TextView fileNameLink = view.findViewById(R.id.file_name_link_tv);
        if (fileNameLink != null) {
            missingId = R.id.mime_type_iv;
            ImageView mimeTypeIcon = view.findViewById(R.id.mime_type_iv);
            if (mimeTypeIcon != null) {
                // Reached only when both views exist. The layout's root must be a ConstraintLayout
                // for this cast.
                FilePostDetailBinding binding = new FilePostDetailBinding((ConstraintLayout) view, fileNameLink, mimeTypeIcon);
                return new FileViewHolder(binding, fileClickListener);
            }
        }
        // Reached only if a lookup failed. missingId names the first view not found, so
        // mime_type_iv is reported when only the icon is missing.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onBindViewHolder(@NonNull FileViewHolder holder, int position) {
        FileData file = files.get(position);
        holder.fileNameText.setText(file.fileName);
        TextView fileNameText = holder.fileNameText;
        // OR adds the underline while keeping the other paint flags, and repeating it on a
        // recycled holder changes nothing.
        fileNameText.setPaintFlags(fileNameText.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        // A new listener on each bind captures this position's file, so a recycled holder reports
        // the current file and not an earlier one.
        holder.fileNameText.setOnClickListener(new FileLinkClickListener(holder, file));
    }

    @Override
    public int getItemCount() {
        return files.size();
    }

    /**
     * Static, so it keeps its own reference to the click callback instead of reaching back into
     * the adapter.
     */
    public static final class FileViewHolder extends RecyclerView.ViewHolder {
        public final FilePostDetailBinding binding;
        public final TextView fileNameText;
        public final Function1<FileData, Unit> fileClickListener;

        @SuppressWarnings("unchecked")
        public FileViewHolder(@NonNull FilePostDetailBinding itemBinding, @NonNull Function1<? super FileData, Unit> fileClickListener) {
            super(itemBinding.getRoot());
            this.binding = itemBinding;
            this.fileClickListener = (Function1<FileData, Unit>) fileClickListener;
            this.fileNameText = itemBinding.fileNameLinkTv;
        }
    }

    @SuppressWarnings("unchecked")
    public FileAdapter(@NonNull List<FileData> fileList, @NonNull Function1<? super FileData, Unit> fileClickListener) {
        this.files = fileList;
        this.fileClickListener = (Function1<FileData, Unit>) fileClickListener;
    }
}
