/*
 * Shows one attachment in the attachments list as a thumbnail and handles its two click targets.
 * bind stores a file name and resolves it against the app's internal files directory; the
 * thumbnail and the viewer both read that same file. A delete click publishes a
 * RemoveAttachmentEvent with the holder's adapter position and file name, which
 * ObservationFragment subscribes to. An image click opens the file in an external viewer through a
 * FileProvider content URI.
 */
package com.elredor.gtp.auditapp.ui.audit.chapters.questions.question.observation;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.webkit.MimeTypeMap;

import com.elredor.gtp.auditapp.App;
import com.elredor.gtp.auditapp.R;
import com.elredor.gtp.auditapp.data.event.questions.RemoveAttachmentEvent;
import com.elredor.gtp.auditapp.data.managers.EventManager;
import com.elredor.gtp.auditapp.databinding.ItemAttachmentBinding;
import com.elredor.gtp.auditapp.ui.base.BaseViewHolder;
import com.elredor.gtp.auditapp.utils.ImageUtils;

import java.io.File;

class AttachmentsViewHolder extends BaseViewHolder<String> implements View.OnClickListener {

    private ItemAttachmentBinding binding;
    private String mediaFileName;

    public AttachmentsViewHolder(View itemView) {
        super(itemView);
        binding = DataBindingUtil.bind(itemView);
        binding.imageView.setOnClickListener(this);
        binding.deleteImage.setOnClickListener(this);
    }

    @Override
    public void bind(String item) {
        this.mediaFileName = item;
        File media = getFile();
        // The thumbnail is built from the file path and capped at 300 by 300 for the list cell.
        binding.imageView.setImageBitmap(ImageUtils.getThumbnail(media.getPath(), 300, 300));
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.deleteImage) {
            // The adapter position is read at click time, so it follows any shifts made after
            // bind.
            EventManager.publishEvent(
                    "Remove attachment position:" + getAdapterPosition(),
                    new RemoveAttachmentEvent(getAdapterPosition(), mediaFileName));
        } else if (v.getId() == R.id.imageView) {
            //open new screen with image
            Intent openImage = new Intent();
            // The authority is the package name plus the R.string.provider suffix. The
            // read-permission flag lets the viewer app open the content URI without storage
            // access.
            Uri uri = FileProvider.getUriForFile(itemView.getContext(),
                    itemView.getContext().getPackageName() + itemView.getContext().getResources().getString(R.string.provider),
                    new File(getFile().getAbsolutePath()));
            openImage.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            openImage.setAction(Intent.ACTION_VIEW);
            openImage.setDataAndType(uri, getMimeType(uri.toString()));
            itemView.getContext().startActivity(openImage);
        }
    }

    private File getFile() {
        return new File(App.get().getFilesDir(), mediaFileName);
    }

    /**
     * Takes the extension from the URI string and maps it to a MIME type. The result is null when
     * there is no extension or when MimeTypeMap does not know it.
     */
    private static String getMimeType(String url) {
        String type = null;
        String extension = MimeTypeMap.getFileExtensionFromUrl(url);
        if (extension != null) {
            type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        }
        return type;
    }

}
