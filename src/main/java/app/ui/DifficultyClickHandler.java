/*
 * Handles the two buttons of DifficultySelectorSheet, chosen by kind. Kind 0 closes the sheet.
 * Kind 1 turns the picker's selected index into points, passes them to the sheet's listener, then
 * dismisses it.
 */
package app.ui;

import android.view.View;

public final class DifficultyClickHandler implements View.OnClickListener {
    public final int kind;
    public final Object target;

    @Override
    public final void onClick(View it) {
        int points;
        switch (this.kind) {
            case 0:
                ((DifficultySelectorSheet) this.target).dismiss();
                return;
            case 1:
                DifficultySelectorSheet difficultySelectorSheet = (DifficultySelectorSheet) this.target;
                // Index n maps to 6 × (n + 1), so index 2 gives 18; any index outside 0 to 3 falls
                // back to 6.
                switch (difficultySelectorSheet.selectedIndex) {
                    case 0:
                        points = 6;
                        break;
                    case 1:
                        points = 12;
                        break;
                    case 2:
                        points = 18;
                        break;
                    case 3:
                        points = 24;
                        break;
                    default:
                        points = 6;
                        break;
                }
                // The listener runs before the sheet is dismissed.
                difficultySelectorSheet.selectionListener.invoke(points);
                ((DifficultySelectorSheet) this.target).dismiss();
                return;
            default:
                // throw null raises a NullPointerException for any kind other than 0 or 1.
                throw null;
        }
    }

    /**
     * target must be a DifficultySelectorSheet, otherwise the casts in onClick throw.
     */
    public DifficultyClickHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
