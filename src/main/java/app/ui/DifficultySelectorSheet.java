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

/**
 * Bottom sheet that picks a difficulty. Picker positions 0 to 3 stand for 6, 12, 18 and 24 points.
 */
public final class DifficultySelectorSheet extends BottomSheetDialogFragment {
    public DifficultySelectorBottomSheetFragmentBinding binding;
    public int selectedIndex;
    public int currentPoints;
    public Function1<? super Integer, Unit> selectionListener;

    public DifficultySelectorSheet(int currentPoints, Function1<? super Integer, Unit> difficultySelectionListener) {
        super();
        this.currentPoints = currentPoints;
        this.selectionListener = difficultySelectionListener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.difficulty_selector_bottom_sheet_fragment, container, false);
        int i = R.id.buttons_ll;
        ConstraintLayout constraintLayout = (ConstraintLayout) view.findViewById(R.id.buttons_ll);
        if (constraintLayout != null) {
            i = R.id.close_btn;
            ImageView imageView = (ImageView) view.findViewById(R.id.close_btn);
            if (imageView != null) {
                i = R.id.header_tv;
                TextView textView = (TextView) view.findViewById(R.id.header_tv);
                if (textView != null) {
                    i = R.id.picker_np;
                    NumberPicker numberPicker = (NumberPicker) view.findViewById(R.id.picker_np);
                    if (numberPicker != null) {
                        i = R.id.verify_btn;
                        ImageView imageView2 = (ImageView) view.findViewById(R.id.verify_btn);
                        if (imageView2 != null) {
                            this.binding = new DifficultySelectorBottomSheetFragmentBinding((ConstraintLayout) view, constraintLayout, imageView, textView, numberPicker, imageView2);
                            // There must be one label for each picker value from 0 to 3, in the
                            // same order as the points in DifficultyClickHandler.
                            String[] displayedValues = {"KOLAY (6 puan)", "ORTA (12 puan)", "ZOR (18 puan)", "ÇOK ZOR (24 puan)"};
                            NumberPicker numberPicker2 = binding.picker;
                            // The range is set before the labels so that the four labels fit the
                            // value range 0 to 3.
                            numberPicker2.setMinValue(0);
                            numberPicker2.setMaxValue(3);
                            numberPicker2.setDisplayedValues(displayedValues);
                            // 393216 is ViewGroup.FOCUS_BLOCK_DESCENDANTS. It keeps the picker's
                            // text field from taking focus, so it can't be typed into.
                            numberPicker2.setDescendantFocusability(393216);
                            numberPicker2.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                                @Override
                                public final void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                                    DifficultySelectorSheet.this.selectedIndex = newVal;
                                }
                            });
                            // Maps the current points to the picker position
                            numberPicker2.setValue(this.currentPoints != 6 ? this.currentPoints != 12 ? this.currentPoints != 18 ? this.currentPoints != 24 ? 0 : 3 : 2 : 1 : 0);
                            // NumberPicker.setValue does not fire the change listener, so
                            // selectedIndex is read back here. Otherwise it would stay at its
                            // default.
                            this.selectedIndex = numberPicker2.getValue();
                            binding.closeBtn.setOnClickListener(new DifficultyClickHandler(0, this));
                            binding.verifyBtn.setOnClickListener(new DifficultyClickHandler(1, this));
                            ConstraintLayout constraintLayout2 = binding.root;
                            return constraintLayout2;
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
