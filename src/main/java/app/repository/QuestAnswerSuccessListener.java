/*
 * On success of a quest answer task, stores the quest id on the repository's pending
 * newQuestAnswer and posts a success event to the quest answer result LiveData. The task result
 * itself is ignored.
 */
package app.repository;

import app.ui.util.TextHelpers;
import com.google.android.gms.tasks.OnSuccessListener;
import com.drabetec.tiktak.model.QuestAnswer;
import kotlin.jvm.internal.Intrinsics;

public final class QuestAnswerSuccessListener<TResult> implements OnSuccessListener {
   public QuestAnswerSuccessListener(PostRepository repository, String questId) {
      this.repository = repository;
      this.questId = questId;
   }

   @Override
   public final void onSuccess(Object it) {
      QuestAnswer questAnswer = repository.newQuestAnswer;
      String questId = this.questId;
      // newQuestAnswer must be assigned before this runs. If it is null, this throws an
      // uninitialized-property exception.
      if (questAnswer == null) {
         Intrinsics.throwUninitializedPropertyAccessException("newQuestAnswer");
      }

      Intrinsics.checkNotNullParameter(questId, "<set-?>");
      // The quest id is stored on the answer before the quest answer result is dispatched.
      questAnswer.questId = questId;
      TextHelpers.dispatchEvent(true, null, null, 6, PostRepository.getQuestAnswerResult(repository));
   }

   public final PostRepository repository;
   public final String questId;
}
