/*
 * Previews a document passed by URL and MIME type, then lets the user confirm or cancel using it.
 * onCreate reads the "fileUrl" and "mimeType" extras and finishes at once if either is missing. A
 * MIME type containing "/pdf" goes to the PDFView, one containing "image" goes to the ImageView
 * through Glide, and anything else shows the not-supported layout with both viewers hidden.
 * onClickUseDocument returns the URL with RESULT_OK, onClickCancel returns RESULT_CANCELED, and
 * previewExternalDocument hands the file to another app.
 */
package com.drabetec.tiktak.activities;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnErrorListener;
import com.yapsapp.aos.R;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class DocumentPreviewActivity extends AppCompatActivity implements OnErrorListener {
   public ImageView imgView;
   public PDFView pdfView;
   public String fileUrl;
   /**
    * Starts empty rather than null, so the length check and contains calls below never see null;
    * an empty value is treated as no type.
    */
   public String mimeType = "";

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setContentView(R.layout.activity_document_preview);
      View foundView = this.findViewById(R.id.pdfView);
      Intrinsics.checkNotNullExpressionValue(foundView, "findViewById(R.id.pdfView)");
      this.pdfView = (PDFView) foundView;
      foundView = this.findViewById(R.id.imgView);
      Intrinsics.checkNotNullExpressionValue(foundView, "findViewById(R.id.imgView)");
      this.imgView = (ImageView) foundView;
      Intent intent = this.getIntent();
      if (intent != null) {
         String url = intent.getStringExtra("fileUrl");
         this.fileUrl = url;
         String mime = intent.getStringExtra("mimeType");
         if (mime != null) {
            this.mimeType = mime;
         }
      }
      // An empty MIME type counts as missing. For example, a URL with no "mimeType" extra leaves
      // mimeType as "" and the activity finishes without showing anything.
      if (this.fileUrl == null || this.mimeType.length() == 0) {
         finish();
         return;
      }

      String documentUrl = this.fileUrl;
      if (documentUrl != null) {
         String mime = this.mimeType;
         // Both checks are case-sensitive substring searches. "application/pdf" and "image/png"
         // can be previewed, while "IMAGE/PNG" or "text/plain" fall through to the not-supported
         // branch.
         boolean canShowPreview = StringsKt.contains(mime, "/pdf", false) || StringsKt.contains(mime, "image", false);
         if (canShowPreview) {
            View notSupportedView = this.findViewById(R.id.not_supported_file_format_ll);
            Intrinsics.checkNotNullExpressionValue(notSupportedView, "findViewById<View>(R.id.\u2026supported_file_format_ll)");
            notSupportedView.setVisibility(View.GONE);
            // The PDF test comes first, so a type containing both "/pdf" and "image" opens in the
            // PDF viewer.
            if (StringsKt.contains(this.mimeType, "/pdf", false)) {
               ImageView imageView = this.imgView;
               if (imageView == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("imgView");
                  throw null;
               }
               imageView.setVisibility(View.GONE);
               PDFView pdf = this.pdfView;
               if (pdf == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("pdfView");
                  throw null;
               }
               // Configure the PDF viewer and start loading the document.
               Uri uri = Uri.parse(documentUrl);
               // Swiping and double-tap are enabled. Loading errors are reported to this
               // activity's onError.
               pdf.fromUri(uri).enableSwipe(true).enableDoubletap(true).onError(this).load();
            } else {
               RelativeLayout pdfLayout = this.pdfView;
               if (pdfLayout == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("pdfView");
                  throw null;
               }
               pdfLayout.setVisibility(View.GONE);
               Uri uri = Uri.parse(documentUrl);
               ImageView imageView = this.imgView;
               if (imageView == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("imgView");
                  throw null;
               }
               // Glide loads the image asynchronously into imgView, while the PDF viewer stays
               // hidden.
               Intrinsics.checkNotNullExpressionValue(Glide.with(this).load(uri).into(imageView), "Glide.with(this).load(Ur\u2026arse(fUrl)).into(imgView)");
            }
         } else {
            View notSupportedView = this.findViewById(R.id.not_supported_file_format_ll);
            Intrinsics.checkNotNullExpressionValue(notSupportedView, "findViewById<View>(R.id.\u2026supported_file_format_ll)");
            notSupportedView.setVisibility(View.VISIBLE);
            RelativeLayout pdfLayout = this.pdfView;
            if (pdfLayout == null) {
               Intrinsics.throwUninitializedPropertyAccessException("pdfView");
               throw null;
            }

            pdfLayout.setVisibility(View.GONE);
            ImageView imageView = this.imgView;
            if (imageView == null) {
               Intrinsics.throwUninitializedPropertyAccessException("imgView");
               throw null;
            }

            imageView.setVisibility(View.GONE);
         }
      }

   }



   /**
    * Receives the PDF loading errors registered through onError(this) in onCreate; the body takes
    * no action on them.
    */
   @Override
   public void onError(Throwable error) {
   }

   public final void onClickCancel(View view) {
      Intent data = new Intent();
      setResult(RESULT_CANCELED, data);
      finish();
   }

   /**
    * Returns the URL that was received, unchanged, for the caller to use.
    */
   public final void onClickUseDocument(View view) {
      Intent data = new Intent();
      data.putExtra("fileUrl", this.fileUrl);
      setResult(RESULT_OK, data);
      finish();
   }

   public final void previewExternalDocument(View view) {
      try {
         // Asks the system to open the stored URL in whatever app handles the stored MIME type,
         // granting that app URI read and write permission.
         Intent viewIntent = new Intent(Intent.ACTION_VIEW);
         String url = this.fileUrl;
         Uri uri = Uri.parse(url);
         viewIntent.setDataAndType(uri, this.mimeType);
         viewIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
         viewIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
         startActivity(viewIntent);
      } catch (Exception exception) {
         final String message = "Bu dosyayı açabilecek uygulama bulunamadı.";
         g.g.a.d.a.j0(this, message, null, 2);
      }
   }
}
