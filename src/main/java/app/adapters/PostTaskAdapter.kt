/*
 * Renders a list of PostData posts as task cards in a RecyclerView, each with a deadline, up to
 * three quest rows and a round status badge whose content depends on whether the viewer is a
 * teacher. updateTasks replaces the backing list, onCreateViewHolder builds a holder around an
 * inflated binding and the adapter's callbacks, and onBindViewHolder fills the views and stores
 * the bound post on the holder. Click listeners are attached once per holder and read that stored
 * post, so a tap always acts on the row's current post. Tapping the card opens post detail, while
 * the badge and the teacher popup menu open the completion list.
 */
package app.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.camera.video.TurkishDateFormat
import app.databinding.PostTaskItemLayoutBinding
import app.util.showPopupMenu
import com.drabetec.tiktak.model.PostData
import com.yapsapp.aos.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * isTeacher switches the badge between a completion count and points and shows the option button;
 * isAtGroupDetailFragmentPage only reveals an extra margin view.
 */
class PostTaskAdapter(
    userId: String,
    val isTeacher: Boolean,
    val isAtGroupDetailFragmentPage: Boolean,
    val openCompletedUser: (PostData) -> Unit,
    val openPostDetail: (PostData) -> Unit,
    val openAllQuestCompletionList: (PostData) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Rows read this list by position, so it must match what the RecyclerView was last notified
     * of.
     */
    var tasks: MutableList<PostData> = mutableListOf()

    /**
     * Clears and refills the same list and then rebinds every row; duplicates in newTaskList are
     * kept as separate rows.
     */
    fun updateTasks(newTaskList: List<PostData>) {
        tasks.clear()
        tasks.addAll(newTaskList)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val itemBinding = PostTaskItemLayoutBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        return TaskViewHolder(
            itemBinding,
            openCompletedUser,
            openPostDetail,
            openAllQuestCompletionList
        )
    }

    override fun getItemCount(): Int {
        return tasks.size
    }

    inner class TaskViewHolder(
        val itemBinding: PostTaskItemLayoutBinding,
        val openCompletedUser: (PostData) -> Unit,
        val openPostDetail: (PostData) -> Unit,
        val openAllQuestCompletionList: (PostData) -> Unit
    ) :
        RecyclerView.ViewHolder(itemBinding.root) {

        /**
         * Assigned in onBindViewHolder, which runs before the row can be tapped; reading it
         * earlier would throw UninitializedPropertyAccessException.
         */
        lateinit var postData: PostData

        init {

            // Kind 0 is a tap on the whole card and kind 1 a tap on the status badge.
            itemBinding.root.setOnClickListener(TaskItemClickListener(0))
            itemBinding.taskStatusLayout.setOnClickListener(TaskItemClickListener(1))

            // The overlay reacts only while optionButton is visible, which onBindViewHolder allows
            // for teachers alone, so a student's tap here does nothing.
            itemBinding.optionButtonInvisible.setOnClickListener {
                if (itemBinding.optionButton.visibility == View.VISIBLE) {
                    itemBinding.optionButton.showPopupMenu(R.menu.menu_teacher_post_task_option) { item ->
                        when (item?.itemId) {
                            R.id.teacher_see_completed_users -> {

                                openAllQuestCompletionList(postData)

                            }
                        }
                        // The handler reports every menu item as handled, including ones it does
                        // not match.
                        true
                    }
                }
            }
        }

        inner class TaskItemClickListener(val kind: Int) : View.OnClickListener {

            override fun onClick(view: View?) {
                when (kind) {
                    0 -> {
                        openPostDetail(postData)
                    }
                    1 -> {
                        // A student tapping the badge gets no action.
                        if (isTeacher) {
                            openAllQuestCompletionList(postData)
                        }
                    }
                    else -> throw NullPointerException()
                }
            }
        }

    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        // The cast holds because onCreateViewHolder only ever returns TaskViewHolder.
        val holder = holder as TaskViewHolder

        val currentTask = tasks[position]

        holder.postData = currentTask

        val binding = holder.itemBinding

        // The flag is fixed for the adapter, so every row gets the same result.
        if (isAtGroupDetailFragmentPage) {
            binding.subOfGroupMarginView.visibility = View.VISIBLE
        }

        // Expired posts show only an absolute due date; dueTimeStamp must be non-null in both
        // branches or the !! throws.
        if (currentTask.isExpired) {
            binding.timeWithWatchIconLayout.visibility = View.GONE
            val date = Date(currentTask.dueTimeStamp!!)

            val sdf = SimpleDateFormat(
                "dd/MM HH:mm",
                Locale("tr")
            )

            val time = sdf.format(date)

            binding.deadlineTv.text = time

        } else {
            binding.timeWithWatchIconLayout.visibility = View.VISIBLE

            binding.deadlineTv.text =
                TurkishDateFormat.run {
                    // Integer division by the milliseconds in a day: 30 hours left gives 1 and the
                    // full date, while 20 hours left (or an overdue time) gives 0 and a relative
                    // day plus time.
                    if ((currentTask.dueTimeStamp!! - Date().time) / (24 * 3_600 * 1000) > 0) {
                        formatter.formatDate(Date(currentTask.dueTimeStamp!!), "dd/MM HH:mm")
                    } else {
                        formatter.run {
                            // Under a day left, so only the day of month is compared: the same
                            // number as today gives "Bugün", and any other number gives "Yarın".
                            if (formatDate(
                                    Date(currentTask.dueTimeStamp!!),
                                    "dd"
                                ) == formatDate(Date(), "dd")
                            ) {
                                "Bugün "
                            } else {
                                "Yarın ";
                            }
                        } + formatter.formatDate(Date(currentTask.dueTimeStamp!!), "HH:mm")
                    }
                }


            // The threshold is 21600 seconds, i.e. six hours; 5 hours left (18000 s) gives the red
            // icon, 7 hours the green.
            if ((currentTask.dueTimeStamp!! - Date().time) / 1000 < (24 * 60 * 60) / 4) {
                // 6 saate kaldı deadline
                binding.timerIconIv.setImageResource(R.drawable.ic_timer_v1_red)
            } else {
                binding.timerIconIv.setImageResource(R.drawable.ic_timer_v1_green)
            }

            // Remaining seconds pick the label: under 60 gives "Bitiyor", a whole day or more
            // gives days such as 200000 s -> "02 Gün", and otherwise hours and minutes, e.g. 9000
            // s -> 2 h 30 min -> "02:30".
            binding.remainingTv.text =
                ((currentTask.dueTimeStamp!! - Date().time) / 1000).let {
                    if (it < 60) {
                        "Bitiyor"
                    } else {
                        val remainingDays = it / (3600 * 24)
                        if (remainingDays > 0) {
                            String.format("%02d Gün", remainingDays)
                        } else {
                            val minutes = it / 60 % 60
                            val hours = it / 3600
                            String.format("%02d:%02d", hours, minutes)
                        }
                    }
                }

        }

        // Holders are reused, so all three quest rows are hidden first and only re-shown for
        // quests this post actually has.
        binding.taskLl1.visibility = View.GONE
        binding.taskLl2.visibility = View.GONE
        binding.taskLl3.visibility = View.GONE

        var count = 0
        // Only the first three quests get a row; later ones just advance count.
        for (quest in currentTask.videoQuests) {
            when (count) {
                0 -> {
                    binding.taskLl1.visibility = View.VISIBLE
                    binding.task1TitleTv.text = quest.title
                    // isCompleted == true treats a null value as not completed.
                    if (!isTeacher) {
                        binding.task1StatusIm.setImageResource(if (quest.isCompleted == true) R.drawable.ic_task_done_16dp else R.drawable.ic_task_white_16dp)
                    }
                }
                1 -> {
                    binding.taskLl2.visibility = View.VISIBLE
                    binding.task2TitleTv.text = quest.title
                    if (!isTeacher) {
                        binding.task2StatusIm.setImageResource(if (quest.isCompleted == true) R.drawable.ic_task_done_16dp else R.drawable.ic_task_white_16dp)
                    }
                }
                2 -> {
                    binding.taskLl3.visibility = View.VISIBLE
                    binding.task3TitleTv.text = quest.title
                    if (!isTeacher) {
                        binding.task3StatusIm.setImageResource(if (quest.isCompleted == true) R.drawable.ic_task_done_16dp else R.drawable.ic_task_white_16dp)
                    }
                }
            }
            count++
        }

        // Teachers see completed quests over total quests, e.g. "4/10"; when both are equal the
        // count is swapped for a success icon on a green badge.
        if (isTeacher) {
            binding.optionButton.visibility = View.VISIBLE
            binding.studentTaskStatusLay.visibility = View.GONE

            binding.teacherTaskCountTv.text =
                "${currentTask.numberOfTotalQuestCompleted}/${currentTask.numberOfTotalQuest}"

            if (currentTask.numberOfTotalQuestCompleted == currentTask.numberOfTotalQuest) {
                binding.taskStatusLayout.setBackgroundResource(R.drawable.green_circle_background)
                binding.teacherTaskCountTv.visibility = View.GONE
                binding.teacherTaskSuccessIcon.visibility = View.VISIBLE
            } else {
                binding.teacherTaskCountTv.visibility = View.VISIBLE
                binding.teacherTaskSuccessIcon.visibility = View.GONE
                binding.taskStatusLayout.setBackgroundResource(R.drawable.gradient_circle_background)
            }
        } else {
            // Students see a green badge with a check once all their quests are done, otherwise a
            // star, plus the post's quest points.
            if (holder.postData.isAllQuestCompletedByUser) {
                binding.taskStatusLayout.setBackgroundResource(R.drawable.green_circle_background)
                binding.starIconIv.setImageResource(R.drawable.ic_check_v1_white)
            } else {
                binding.taskStatusLayout.setBackgroundResource(R.drawable.gradient_circle_background)
                binding.starIconIv.setImageResource(R.drawable.ic_star_16dp_white)
            }

            binding.countsTv.text = holder.postData.questPoint.toString()
            // Hiding optionButton also disables the invisible overlay's popup for this row.
            binding.optionButton.visibility = View.GONE
            binding.teacherTaskCountTv.visibility = View.GONE
            binding.teacherTaskSuccessIcon.visibility = View.GONE
            binding.studentTaskStatusLay.visibility = View.VISIBLE
        }


    }
}
