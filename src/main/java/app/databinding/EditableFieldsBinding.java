package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.drabetec.tiktak.customViews.CustomEditTextWithPlaceholder;

public final class EditableFieldsBinding {
    public final CustomEditTextWithPlaceholder taskDescriptionTil;
    public final ImageView removeItemBtn;
    public final ConstraintLayout root;
    public final CustomEditTextWithPlaceholder taskTitleTil;

    /**
     * taskDescriptionTil and taskTitleTil follow the order of the two CustomEditTextWithPlaceholder
     * arguments, and removeItemBtn is the only ImageView; swapping the fields exchanges them.
     */
    public EditableFieldsBinding(ConstraintLayout root2, View view, ImageView imageView, CustomEditTextWithPlaceholder customEditTextWithPlaceholder, View view2, ConstraintLayout constraintLayout, CustomEditTextWithPlaceholder customEditTextWithPlaceholder2) {
        this.root = root2;
        this.removeItemBtn = imageView;
        this.taskDescriptionTil = customEditTextWithPlaceholder;
        this.taskTitleTil = customEditTextWithPlaceholder2;
    }
}
