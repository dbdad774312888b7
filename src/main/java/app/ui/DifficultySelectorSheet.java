/*
 * Builds a bottom sheet for picking one of four difficulty levels, worth 6, 12, 18 or 24 points,
 * on a NumberPicker. The constructor stores the current points and a listener. onCreateView binds
 * the views, fills the picker with one label per level and preselects the level matching
 * currentPoints. It keeps selectedIndex in step with the picker. The close and verify buttons use
 * DifficultyClickHandler, which maps the index back to points for the listener.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.databinding.DifficultySelectorBottomSheetFragmentBinding;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import com.yapsapp.aos.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DifficultySelectorSheet extends BottomSheetDialogFragment {
    public DifficultySelectorBottomSheetFragmentBinding binding;
    /**
     * Picker position 0 to 3; it is set after preselection and on every scroll, and
     * DifficultyClickHandler reads it on verify.
     */
    public int selectedIndex;
    /**
     * Used only to preselect the picker; a value other than 6, 12, 18 or 24 selects position 0.
     */
    public int currentPoints;
    /**
     * Receives points, not the picker index.
     */
    public Function1<? super Integer, Unit> selectionListener;

    public DifficultySelectorSheet(int currentPoints, Function1<? super Integer, Unit> difficultySelectionListener) {
        super();
        this.currentPoints = currentPoints;
        this.selectionListener = difficultySelectionListener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.difficulty_selector_bottom_sheet_fragment, container, false);
        // id tracks the view being looked up, so the exception at the end names the one that was
        // missing.
        int id = R.id.buttons_ll;
        ConstraintLayout buttonsLl = view.findViewById(R.id.buttons_ll);
        if (buttonsLl != null) {
            id = R.id.close_btn;
            ImageView closeBtn = view.findViewById(R.id.close_btn);
            if (closeBtn != null) {
                id = R.id.header_tv;
                TextView headerTv = view.findViewById(R.id.header_tv);
                if (headerTv != null) {
                    id = R.id.picker_np;
                    NumberPicker pickerNp = view.findViewById(R.id.picker_np);
                    if (pickerNp != null) {
                        id = R.id.verify_btn;
                        ImageView verifyBtn = view.findViewById(R.id.verify_btn);
                        if (verifyBtn != null) {
                            this.binding = new DifficultySelectorBottomSheetFragmentBinding((ConstraintLayout) view, buttonsLl, closeBtn, headerTv, pickerNp, verifyBtn);
                            // The entries follow positions 0 to 3 in order, so value i shows entry
                            // i; the array length must cover the picker's range of four values.
                            String[] displayedValues = {"KOLAY (6 puan)", "ORTA (12 puan)", "ZOR (18 puan)", "ÇOK ZOR (24 puan)"};
                            NumberPicker difficultyPicker = binding.picker;
                            difficultyPicker.setMinValue(0);
                            difficultyPicker.setMaxValue(3);
                            difficultyPicker.setDisplayedValues(displayedValues);
                            // FOCUS_BLOCK_DESCENDANTS keeps the picker's
                            // text field from taking focus, so it can't be typed into.
                            difficultyPicker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
                            // newVal is the picker position, so selectedIndex always mirrors what
                            // the user last scrolled to.
                            difficultyPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                                @Override
                                public final void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                                    DifficultySelectorSheet.this.selectedIndex = newVal;
                                }
                            });
                            // Maps the current points to the picker position
                            difficultyPicker.setValue(this.currentPoints != 6 ? this.currentPoints != 12 ? this.currentPoints != 18 ? this.currentPoints != 24 ? 0 : 3 : 2 : 1 : 0);
                            // setValue does not fire the value-change listener, so the index is
                            // copied here; verifying without scrolling then reports the
                            // preselected level.
                            this.selectedIndex = difficultyPicker.getValue();
                            binding.closeBtn.setOnClickListener(new DifficultyClickHandler(0, this));
                            binding.verifyBtn.setOnClickListener(new DifficultyClickHandler(1, this));
                            ConstraintLayout root = binding.root;
                            return root;
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; the message carries the resource name of the
        // stored id.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
