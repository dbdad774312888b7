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
    public EditableFieldsBinding(ConstraintLayout root, View bottomSeparator, ImageView removeItemBtn, CustomEditTextWithPlaceholder taskDescriptionTil, View taskNameSeparator, ConstraintLayout taskTitleCl, CustomEditTextWithPlaceholder taskTitleTil) {
        this.root = root;
        this.removeItemBtn = removeItemBtn;
        this.taskDescriptionTil = taskDescriptionTil;
        this.taskTitleTil = taskTitleTil;
    }
}
