/*
 * Binds the new post form. inflate builds the layout. bind finds each required child by id, fails
 * if one is missing, and casts the children to their types. The constructor only stores what it is
 * given. Calls run inflate, then bind, then the constructor; bind can also be called alone on a
 * view that is already inflated. The resulting object holds the views themselves and never
 * reassigns them.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yapsapp.aos.R;

/**
 * Holds the views of the new post form (new_post_fragment). addQuestBtn is the difficulty
 * option, addTaskBtn / addTaskName the quests option.
 */
public final class NewPostFragmentBinding {
    public final LinearLayout root;

    public final ImageView addDateBtn;

    public final TextView addDateName;

    public final ImageView addFileBtn;

    public final TextView addFileName;

    public final ImageView addQuestBtn;

    public final TextView addQuestName;

    public final ImageView addTaskBtn;

    public final TextView addTaskName;

    public final ImageView closeBtn;

    public final TextView shareBtn;

    public NewPostFragmentBinding(LinearLayout root, ImageView addDateBtn, TextView addDateName, ImageView addFileBtn, TextView addFileName, ImageView addQuestBtn, TextView addQuestName, ImageView addTaskBtn, TextView addTaskName, ImageView closeBtn, TextView shareBtn) {
        this.root = root;
        this.addDateBtn = addDateBtn;
        this.addDateName = addDateName;
        this.addFileBtn = addFileBtn;
        this.addFileName = addFileName;
        this.addQuestBtn = addQuestBtn;
        this.addQuestName = addQuestName;
        this.addTaskBtn = addTaskBtn;
        this.addTaskName = addTaskName;
        this.closeBtn = closeBtn;
        this.shareBtn = shareBtn;
    }

    /**
     * Inflates with attachToParent set to false, so the inflater returns the new layout's own root
     * rather than parent. That root is then added to parent only when asked, so bind always
     * receives the LinearLayout root. parent must be non-null when attachToParent is true, because
     * addView is called on it.
     */
    public static NewPostFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.new_post_fragment, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /** Throws naming the first view the layout lacks. */
    public static NewPostFragmentBinding bind(View view) {
        // The order of this array matters. views[i] is cast by index in the constructor call
        // below, so ids[0] must be the add-date ImageView, ids[1] its TextView, and so on.
        // Reordering one list without the other gives a ClassCastException or binds the wrong
        // views.
        int[] ids = {R.id.add_date_btn, R.id.add_date_name, R.id.add_file_btn, R.id.add_file_name, R.id.add_quest_btn,
                R.id.add_quest_name, R.id.add_task_btn, R.id.add_task_name, R.id.close_btn, R.id.share_btn};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = view.findViewById(ids[i]);
            if (views[i] == null) {
                // Stops at the first missing id, and later ids are not checked. For example, if
                // add_file_name is absent, the message ends with that id's full resource name.
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(ids[i])));
            }
        }
        // The root cast requires the passed view itself to be a LinearLayout. Any other root type
        // throws ClassCastException, even when all ten children were found.
        return new NewPostFragmentBinding((LinearLayout) view, (ImageView) views[0], (TextView) views[1], (ImageView) views[2],
                (TextView) views[3], (ImageView) views[4], (TextView) views[5], (ImageView) views[6], (TextView) views[7],
                (ImageView) views[8], (TextView) views[9]);
    }
}
