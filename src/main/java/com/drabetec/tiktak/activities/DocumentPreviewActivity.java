package com.drabetec.tiktak.activities;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.github.barteksc.pdfviewer.PDFView;
import com.yapsapp.aos.R;

import g.f.a.a.d;

import java.util.Objects;

import r.b.c.h;

import v.o.c.g_2;
import v.t.e;

/**
 * Previews a PDF or an image from the "fileUrl" extra, or shows a not-supported notice. The user
 * can then use the file, cancel, or open it in another app.
 */
public final class DocumentPreviewActivity extends h implements g.f.a.a.i.b {
   public ImageView imgView;
   public PDFView pdfView;
   public String fileUrl;
   public String mimeType = "";

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setContentView(R.layout.activity_document_preview);
      View foundView = this.findViewById(R.id.pdfView);
      g_2.d(foundView, "findViewById(R.id.pdfView)");
      this.pdfView = (PDFView) foundView;
      foundView = this.findViewById(R.id.imgView);
      g_2.d(foundView, "findViewById(R.id.imgView)");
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
      // A missing URL, or a mime type that is absent or empty, closes the screen at once without
      // setting a result.
      if (this.fileUrl == null || this.mimeType.length() == 0) {
         finish();
         return;
      }

      String documentUrl = this.fileUrl;
      if (documentUrl != null) {
         String mime = this.mimeType;
         // Only mime types matched against "/pdf" or "image" get an inline preview. The PDF check
         // is tested first, so a type matching both is shown as a PDF.
         boolean canShowPreview = e.b(mime, "/pdf", false, 2) || e.b(mime, "image", false, 2);
         if (canShowPreview) {
            View notSupportedView = this.findViewById(R.id.not_supported_file_format_ll);
            g_2.d(notSupportedView, "findViewById<View>(R.id.\u2026supported_file_format_ll)");
            // 8 is View.GONE and 0 is View.VISIBLE.
            notSupportedView.setVisibility(8);
            if (e.b(this.mimeType, "/pdf", false, 2)) {
               ImageView imageView = this.imgView;
               if (imageView == null) {
                  g_2.k("imgView");
                  throw null;
               }
               imageView.setVisibility(8);
               PDFView pdf = this.pdfView;
               if (pdf == null) {
                  g_2.k("pdfView");
                  throw null;
               }
               // Configure the PDF viewer and start loading the document.
               Uri uri = Uri.parse(documentUrl);
               // Field b enables swipe and c enables double-tap; both are read back a few steps
               // below. This activity is also set as the listener.
               PDFView.b configurator = pdf.new b(new g.f.a.a.l.a(uri), null);
               configurator.b = true;
               configurator.c = true;
               configurator.d = this;
               pdf.v();
               PDFView.a(pdf, null);
               PDFView.d(pdf, null);
               PDFView.e(pdf, null);
               PDFView.f(pdf, null);
               PDFView.g(pdf, null);
               PDFView.h(pdf, null);
               PDFView.i(pdf, null);
               boolean swipeEnabled = configurator.b;
               d gestureHandler = pdf.n;
               gestureHandler.l = swipeEnabled;
               GestureDetector gestureDetector;
               // With c false, the double-tap listener is cleared by passing null.
               if (configurator.c) {
                  gestureDetector = gestureHandler.j;
               } else {
                  gestureDetector = gestureHandler.j;
                  gestureHandler = null;
               }
               gestureDetector.setOnDoubleTapListener(gestureHandler);
               PDFView.j(pdf, 0);
               pdf.setSwipeVertical(true);
               pdf.b0 = false;
               PDFView.k(pdf, null);
               pdf.c0 = true;
               PDFView.b(pdf, 0);
               PDFView.c(pdf, -1);
               Objects.requireNonNull(pdf.n);
               // Loading starts from a runnable posted to the view's queue, not inline.
               pdf.post(new g.f.a.a.e(configurator));
            } else {
               RelativeLayout pdfLayout = this.pdfView;
               if (pdfLayout == null) {
                  g_2.k("pdfView");
                  throw null;
               }
               pdfLayout.setVisibility(8);
               // Images are loaded by Glide from the parsed URI straight into imgView.
               g.c.a.h requestManager = g.c.a.b.b(this).m.h(this);
               Uri uri = Uri.parse(documentUrl);
               Objects.requireNonNull(requestManager);
               g.c.a.g_2 requestBuilder = new g.c.a.g_2(requestManager.h, requestManager, Drawable.class, requestManager.i);
               requestBuilder.M = uri;
               requestBuilder.P = true;
               ImageView imageView = this.imgView;
               if (imageView == null) {
                  g_2.k("imgView");
                  throw null;
               }
               g_2.d(requestBuilder.y(imageView), "Glide.with(this).load(Ur\u2026arse(fUrl)).into(imgView)");
            }
         } else {
            View notSupportedView = this.findViewById(R.id.not_supported_file_format_ll);
            g_2.d(notSupportedView, "findViewById<View>(R.id.\u2026supported_file_format_ll)");
            notSupportedView.setVisibility(0);
            RelativeLayout pdfLayout = this.pdfView;
            if (pdfLayout == null) {
               g_2.k("pdfView");
               throw null;
            }

            pdfLayout.setVisibility(8);
            ImageView imageView = this.imgView;
            if (imageView == null) {
               g_2.k("imgView");
               throw null;
            }

            imageView.setVisibility(8);
         }
      }

   }



   /**
    * The Throwable is dropped and nothing is shown to the user.
    */
   @Override
   public void m(Throwable error) {
   }

   public final void onClickCancel(View view) {
      Intent data = new Intent();
      setResult(0, data);
      finish();
   }

   /**
    * Returns the URL with RESULT_OK (-1); onClickCancel returns RESULT_CANCELED (0) with an empty
    * intent.
    */
   public final void onClickUseDocument(View view) {
      Intent data = new Intent();
      data.putExtra("fileUrl", this.fileUrl);
      setResult(-1, data);
      finish();
   }

   /**
    * Hands the file to any app that can view its mime type. If none can, the exception is caught
    * and a message is shown instead.
    */
   public final void previewExternalDocument(View view) {
      try {
         Intent viewIntent = new Intent("android.intent.action.VIEW");
         CharSequence url = this.fileUrl;
         Uri uri = Uri.parse(url.toString());
         viewIntent.setDataAndType(uri, this.mimeType);
         viewIntent.addFlags(268435456);
         viewIntent.setFlags(3);
         startActivity(viewIntent);
      } catch (Exception exception) {
         final String message = "Bu dosyayı açabilecek uygulama bulunamadı.";
         g.g.a.d.a.j0(this, message, null, 2);
      }
   }
}
