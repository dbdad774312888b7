package app.model;

import app.ui.util.TextHelpers;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.List;

/**
 * Basit bir model
 *
 * @property title: itemin basligi
 */
public final class ReportItem {
    @NotNull
    public final String title;
    public boolean needToWrite;
    public ReportItem parentItem;
    @NotNull
    public List<ReportItem> parentItems;
    @NotNull
    public List<ReportItem> subItems;
    public boolean needToLeaveGroup;

    /**
     * defaultsMask picks which arguments are replaced by defaults. Bit 2 forces needToWrite to
     * false, bit 8 gives a new parentItems list, bit 16 a new subItems list and bit 32 forces
     * needToLeaveGroup to false. title and parentItem have no bit.
     */
    public ReportItem(String title, boolean needToWrite, ReportItem parentItem, List parentItems, List subItems, boolean needToLeaveGroup, int defaultsMask) {
        if ((defaultsMask & 2) != 0) {
            needToWrite = false;
        }

        if ((defaultsMask & 8) != 0) {
            parentItems = new ArrayList();
        }

        if ((defaultsMask & 16) != 0) {
            subItems = new ArrayList();
        }

        if ((defaultsMask & 32) != 0) {
            needToLeaveGroup = false;
        }

        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(parentItems, "parentItems");
        Intrinsics.checkNotNullParameter(subItems, "subItems");
        this.title = title;
        this.needToWrite = needToWrite;
        this.parentItem = parentItem;
        this.parentItems = parentItems;
        this.subItems = subItems;
        this.needToLeaveGroup = needToLeaveGroup;
    }

    @NotNull
    public String toString() {
        return TextHelpers.newBuilderFrom("ReportItem(title=").append(this.title)
                .append(", needToWrite=").append(this.needToWrite)
                .append(", parentItems=").append(this.parentItems)
                .append(", subItems=").append(this.subItems)
                .append(", needToLeaveGroup=").append( needToLeaveGroup)
                .append(")")
                .toString();
    }

    /**
     * Folds the five fields in the same order as equals, with multiplier 31. The flags and lists
     * are mutable, so change an item only while it is outside hash-based collections.
     */
    public int hashCode() {
        String titleValue = this.title;
        int result = (titleValue != null ? titleValue.hashCode() : 0) * 31;
        int flag = this.needToWrite ? 1 : 0;

        result = (result + flag) * 31;
        List list = this.parentItems;
        result = (result + (list != null ? list.hashCode() : 0)) * 31;
        list = this.subItems;
        result = (result + (list != null ? list.hashCode() : 0)) * 31;
        flag = this.needToLeaveGroup ? 1 : 0;

        return result + (flag != 0 ? 1 : 0);
    }

    /**
     * Both lists are compared deeply. parentItem is left out here, in hashCode and in toString, so
     * a parent and the items in its subItems do not recurse into each other.
     */
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof ReportItem) {
                ReportItem that = (ReportItem) other;
                if (Intrinsics.areEqual(this.title, that.title)
                        && this.needToWrite == that.needToWrite
                        && Intrinsics.areEqual(this.parentItems, that.parentItems)
                        && Intrinsics.areEqual(this.subItems, that.subItems)
                        && needToLeaveGroup == that.needToLeaveGroup) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }
}
