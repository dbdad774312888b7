/*
 * A Kotlin one-argument callback that maps a boolean onto a post item's views. Kind 0 hides the
 * play icon while the flag is true, and kind 1 shows the progress circle while it is true. Any
 * other kind throws NullPointerException.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import app.databinding.PostListItemBinding;
import com.drabetec.tiktak.view.PostListItemFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class VisibilityToggle extends Lambda<Unit> implements Function1<Boolean, Unit> {
	public final int kind;
	public final Object target;

	public VisibilityToggle(int kind, Object target) {
		super(1);
		this.kind = kind;
		this.target = target;
	}

	@Override
	public final Unit invoke(Boolean obj) {
		Unit unit = Unit.INSTANCE;
		int kind = this.kind;
		if (kind != 0) {
			if (kind == 1) {
				boolean booleanValue = ((Boolean) obj).booleanValue();
				PostListItemBinding postListItemBinding = ((PostListItemFragment) this.target).binding;
				// The fragment's binding must be set when this runs; a null binding throws here.
				Intrinsics.checkNotNull(postListItemBinding);
				ProgressBar progressBar = postListItemBinding.progressCircular;
				Intrinsics.checkNotNullExpressionValue(progressBar, "binding.progressCircular");
				// The progress circle shows while the argument is true.
				progressBar.setVisibility(booleanValue ? View.VISIBLE : View.GONE);
				return unit;
			}
			throw null;
		}
		boolean booleanValue = ((Boolean) obj).booleanValue();
		PostListItemBinding postListItemBinding = ((PostListItemFragment) this.target).binding;
		Intrinsics.checkNotNull(postListItemBinding);
		ImageView imageView = postListItemBinding.playIv;
		Intrinsics.checkNotNullExpressionValue(imageView, "binding.playIv");
		// This is the inverse of kind 1: true hides the play icon with GONE, freeing its space,
		// and false shows it. Passing the same flag to both kinds therefore swaps the icon for the
		// spinner.
		imageView.setVisibility(!booleanValue ? View.VISIBLE : View.GONE);
		return unit;
	}
}
