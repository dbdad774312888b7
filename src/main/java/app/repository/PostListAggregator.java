package app.repository;

import com.drabetec.tiktak.model.PostData;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

/**
 * Receives a call per item and delivers the list once all have answered. Null results are
 * counted but not added, so the list can be shorter than items. A later call for the same item
 * replaces its entry and delivers the list again.
 */
public final class PostListAggregator extends Lambda<Unit> implements Function1<PostData, Unit> {
    public PostListAggregator(PostRepository repository, Ref.ObjectRef resultList, Ref.IntRef counter, List items, Function1 callback) {
        super(1);
        this.repository = repository;
        this.resultList = resultList;
        this.counter = counter;
        this.items = items;
        this.callback = callback;
    }

    @Override
    public Unit invoke(PostData postData) {
        ((List)this.resultList.element).remove(this.last);
        this.last = postData;
        if (postData != null) {
            ((List)this.resultList.element).add(postData);
        }

        if (!this.answered) {
            this.answered = true;
            ++this.counter.element;
        }
        // Fires on the call that brings counter to items.size() and on each later one. For
        // example, 3 items with one null give a 2-element list on the third call. With an empty
        // items list it never fires.
        if (this.counter.element == this.items.size()) {
            Function1 callback = this.callback;
            if (callback != null) {
                // Without a callback, the list goes to postsResult instead.
                callback.invoke((List) this.resultList.element);
            } else {
                repository.postsResult.setValue((List) this.resultList.element);
            }
        }
        return Unit.INSTANCE;
    }

    public final Function1 callback;
    public PostData last;
    public boolean answered;

    public final Ref.IntRef counter;
    public final Ref.ObjectRef resultList;
    public final List items;
    public final PostRepository repository;

}
