/*
 * Reads Firebase Realtime Database snapshots into app model objects. Small getters read one named
 * child and fall back to false, an empty string or 0 when that child is missing. The converters
 * build on those getters to produce comments, posts, files, groups, join links and quest
 * completion lists. convertToPostData also totals the completions of its nested videoQuests, and
 * convertToComment recurses into its answers. Time children may be stored either as epoch
 * milliseconds or as "dd.MM.yyyy HH:mm" strings, and getTimestamp and getTimeAgoValue accept both
 * forms.
 */
@file:JvmName("SnapshotConvertersKt")

package app.util

import android.text.format.DateUtils
import app.model.CommentData
import app.model.CreateEditGroupData
import app.model.FileData
import app.model.GroupJoinLinkData
import app.model.LikeData
import app.model.QuestUserDataWithQuestComplete
import app.model.SimpleGroupData
import app.model.SimplePostData
import app.model.UserDataWithQuestComplete
import com.google.firebase.database.DataSnapshot
import com.drabetec.tiktak.model.PostData
import com.drabetec.tiktak.model.QuestData
import java.text.SimpleDateFormat
import java.util.Collections
import java.util.Date

/**
 * Returns false only when the child is absent; a present value is cast to Boolean, so a stored
 * number or string throws ClassCastException.
 */
fun DataSnapshot.getBooleanValue(child:String) : Boolean {
    return if (this.hasChild(child)) {
        this.child(child).value as Boolean
    } else false
}

val DataSnapshot.name : String
    get() {
        return this.getStringValue("name")
    }

/**
 * Absent child gives an empty string; a present non-string value fails the cast.
 */
fun DataSnapshot.getStringValue(child:String) : String {
    return if (this.hasChild(child)) {
        this.child(child).value as String
    } else ""
}

/**
 * The database returns whole numbers as Long and fractional ones as Double, so both are accepted;
 * a Double is truncated, e.g. 3.9 becomes 3, and any other type, such as a string, yields 0.
 */
fun DataSnapshot.getLongValue(child:String) : Long {
    return if (this.hasChild(child)) {
        var value = this.child(child).value
        when(value) {
            is Long -> { value }
            is Double -> { value.toLong() }
            else -> { 0L }
        }
    } else 0L
}

val DataSnapshot.groupName : String
    get() {
        return if (this.hasChild("groupName")) {
            this.child("groupName").value as String
        } else ""
    }

/**
 * Casts straight to Long, so unlike getTimestamp a Double or formatted string stored here fails
 * the cast instead of converting.
 */
val DataSnapshot.createTimestamp : Long
    get() {
        return if (this.hasChild("createTimestamp")) {
            this.child("createTimestamp").value as Long
        } else 0L
    }

val DataSnapshot.avatarUrl : String
    get() {
        return this.getStringValue("avatarURL")
    }

/**
 * isExpired, isDeleted and isActive follow getBooleanValue: missing means false, and a present
 * value must be a Boolean.
 */
fun DataSnapshot.isExpired() : Boolean {
    return if (this.hasChild("isExpired")) {
        this.child("isExpired").value as Boolean
    } else false
}

fun DataSnapshot.isDeleted() : Boolean {
    return if (this.hasChild("isDeleted")) {
        this.child("isDeleted").value as Boolean
    } else false
}

fun DataSnapshot.isActive() : Boolean {
    return if (this.hasChild("isActive")) {
        this.child("isActive").value as Boolean
    } else false
}

/**
 * Accepts a Long or a numeric string, e.g. "12" becomes 12; a non-numeric string throws
 * NumberFormatException, and a Double or other type gives 0.
 */
val DataSnapshot.questPoint : Long
    get() {
        return if (this.hasChild("questPoint")) {
            val value = this.child("questPoint").value
            when (value) {
                is Long -> {
                    value
                }
                is String -> {
                    value.toLong()
                }
                else -> {
                    0L
                }
            }
        } else 0L
    }


val DataSnapshot.userPoints : Long
    get() {
        return this.getLongValue("userPoints")
    }

fun DataSnapshot.isLiked(by:String) : Boolean {
    // Only the presence of the likedUsers/<by> path counts; the value stored under it is never
    // read.
    val isLiked = this.hasChild("likedUsers/" + by)
    return isLiked
}


/**
 * Turns the child into relative text against the current time with minute resolution, for example
 * "5 minutes ago". A Long is taken as epoch milliseconds and a string is parsed with the
 * Turkish-locale pattern. A missing child or any other type returns an empty string.
 */
fun DataSnapshot.getTimeAgoValue(child:String) : String {
    var resultDate: Date? = null
    if (this.hasChild(child)) {
        val value = this.child(child).value
        when (value) {
            is Long -> {
                resultDate = java.util.Date(value)
            }
            is String -> {
                val sdf = SimpleDateFormat("dd.MM.yyyy HH:mm", java.util.Locale("tr"))
                // SimpleDateFormat.parse throws ParseException for text that does not match the
                // pattern, so a malformed string stops the conversion instead of returning an
                // empty string.
                resultDate = sdf.parse(value)
            }
        }
    }

    resultDate?.let {
        return DateUtils
            .getRelativeTimeSpanString(it.time, Date().time, DateUtils.MINUTE_IN_MILLIS)
            .toString()
    }
    return ""
}

/**
 * Returns epoch milliseconds from a Long, a truncated Double or a pattern-formatted string. A
 * missing child or any other type gives 0.
 */
fun DataSnapshot.getTimestamp(child:String) : Long {
    if (this.hasChild(child)) {
        val specificTime = this.child(child).value
        when (specificTime) {
            is Long -> {
                return specificTime
            }
            is Double -> {
                return specificTime.toLong()
            }
            is String -> {
                val sdf = SimpleDateFormat("dd.MM.yyyy HH:mm", java.util.Locale("tr"))
                val parse = sdf.parse(specificTime)
                // If parsing yields no date, control falls out of the when and reaches the final
                // return of 0.
                parse?.let {
                    return it.time
                }
            }
            else -> {
                return 0L
            }
        }
    }
    return 0L
}


/**
 * Counts only direct children, e.g. three user ids under likedUsers give 3; a missing child gives
 * 0.
 */
fun DataSnapshot.getChildCountFor(child: String) : Long {
    val childrenCount = if (this.hasChild(child)) {
        this.child(child).childrenCount
    } else 0L
    return childrenCount
}

/**
 * Keys are returned in the snapshot's child order; a child snapshot always has a key, which is why
 * the !! is used.
 */
fun DataSnapshot.getChildIds() : List<String> {
    return this.children.map {
        it.key!!
    }
}

fun DataSnapshot.getChildIdsOf(child:String) : List<String> {
    return if (this.hasChild(child)) {
        this.child(child).getChildIds()
    } else emptyList()
}

/**
 * Reads createdAt twice, once as display text and once as milliseconds, so both stay consistent
 * with the same stored value.
 */
fun DataSnapshot.convertToComment(userId:String) : CommentData {
    val id = this.key!!
    val createdFrom = this.getStringValue("createdFrom")
    val userComment = this.getStringValue("userComment")
    val timePassed = this.getTimeAgoValue("createdAt")
    val createTimestamp = this.getTimestamp("createdAt")
    val isLiked = this.isLiked(userId)
    val numberOfLikes = this.getChildCountFor("likedUsers")

    val comment = CommentData(
        id,
        "",
        createdFrom,
        null,
        userComment,
        timePassed,
        createTimestamp,
        isLiked,
        numberOfLikes
    )
    // Each answer is converted with the same viewer id and tagged with this comment's id, and its
    // own answers are converted recursively in turn.
    if (this.hasChild("answers")) {
        val answers = this.child("answers")
        val answersList = answers.children.map {
            it.convertToComment(userId).apply {
                parentCommentId = comment.id
            }
        }
        comment.answers = answersList
    }
    return comment
}

/**
 * The JvmName annotation exposes this extension to Java callers as toPostData.
 */
@JvmName("toPostData")
fun DataSnapshot.convertToPostData(userId:String) : PostData {
    val numberOfUsers = this.getLongValue("numberOfUsers")
    val key = this.key!!

    val creatorId = this.getStringValue("creatorId")
    val creatorName = this.getStringValue("creatorName")
    val groupName = this.groupName
    val groupId = this.getStringValue("groupId")
    // Strips "/videos/" from the URL, so "/videos/123" gives "123"; a URL without "/videos" gives
    // an empty string.
    val videoId = if (this.hasChild("videoUrl")) {
        var video = this.child("videoUrl").value as String
        if (video.contains("/videos")) {
            video = video.replace("/videos/","")
            video
        } else {
            ""
        }
    } else ""

    val vimeoToken = this.getStringValue("vimeoToken")
    val isLiked = this.isLiked(userId)
    val numberOfLikes = this.getChildCountFor("likedUsers")
    val numberOfComments = this.getLongValue("numberOfComments")
    val numberOfReports = this.getLongValue("numberOfReports")
    val questPoint = this.questPoint
    val isActive = this.isActive()
    val isExpired = this.isExpired()
    val isDeleted = this.isDeleted()
    // Like createTimestamp, this is a direct Long cast and fails on a Double or a string.
    val dueTimestamp = if (this.hasChild("dueTimestamp")) {
        this.child("dueTimestamp").value as Long
    } else 0L

    val createTimestamp = this.createTimestamp
    val likedUsers = if (this.hasChild("likedUsers")) {
        this.child("likedUsers").children.map {
            LikeData(it.key!!,it.getTimeAgoValue("createdAt"))
        }
    } else emptyList()

    var completedQuestAmount = 0
    var totalCompletedQuests = 0L
    val quests = ArrayList<QuestData>()

    // Calling child() on a missing key returns an empty snapshot, so a post without quests simply
    // skips the loop.
    val videoQuests = this.child("videoQuests")
    videoQuests.children.forEach {
        // Each quest's expected total is the post's numberOfUsers, and completion by the viewer is
        // a presence check on completedUsers/<userId>.
        val questData = QuestData(
            it.key!!,
            it.getStringValue("title")
                ,it.getStringValue("description")
            ,it.getChildCountFor("completedUsers")
            ,numberOfUsers
            ,it.hasChild("completedUsers/$userId")
            ,it.getChildIdsOf("completedUsers"))
        if (questData.isCompleted) {
            completedQuestAmount++
        }
        totalCompletedQuests += questData.numberOfCompletedQuests
        quests.add(questData)
    }

    val numberOfQuests = quests.size.toLong()
    // Expected completions equal users times quests, e.g. 5 users and 3 quests give 15. The
    // achieved total is the sum of each quest's completedUsers count, e.g. 2 + 0 + 4 = 6.
    val numberOfTotalQuest = numberOfUsers * numberOfQuests
    val numberOfTotalQuestComplete = totalCompletedQuests

    val files = this.child("files").children.map {
        it.convertToFileData()
    }


    // The trailing list, zero and false arguments are placeholders; the quest and file fields are
    // assigned right after construction.
    val postData = PostData(
        key,
        creatorId,
        creatorName,
        groupName,
        groupId,
        videoId,
        vimeoToken,
        isLiked,
        numberOfLikes,
        numberOfComments,
        numberOfReports,
        numberOfUsers,
        questPoint,
        isActive,
        isExpired,
        isDeleted,
        dueTimestamp,
        createTimestamp,
        likedUsers,
        emptyList(),
        0,
        0,
        0,
        false,
        0,
        emptyList()
    )

    postData.numberOfTotalQuest = numberOfTotalQuest
    postData.numberOfTotalQuestCompleted = numberOfTotalQuestComplete

    postData.videoQuests = quests
    // With no quests, 0 equals 0, so a post without quests counts as fully completed by the user.
    postData.isAllQuestCompletedByUser = (completedQuestAmount == quests.size)
    postData.numberOfCompletedQuestsByUser = completedQuestAmount
    postData.numberOfQuests = numberOfQuests
    postData.files = files

    return postData
}

fun DataSnapshot.convertToFileData() : FileData {
    val key = this.key!!
    val fileName = this.getStringValue("fileName")
    val fileUrl = this.getStringValue("fileUrl")
    val mimeType = this.getStringValue("mimeType")
    val result = FileData(key, fileName, fileUrl, mimeType)
    return result
}

fun DataSnapshot.convertToCreateEditGroupData() : CreateEditGroupData {
    val id = this.key!!
    val name = this.getStringValue("groupName")
    val avatarUrl = this.avatarUrl
    val result = CreateEditGroupData(id,name,avatarUrl)
    // joinLink is set only when the child exists; otherwise it keeps whatever default
    // CreateEditGroupData gives it.
    if (this.hasChild("joinLink")) {
        val dataSnapshot = this.child("joinLink")
        result.joinLink = dataSnapshot.convertToGroupJoinLinkData()
    }
    return result
}

fun DataSnapshot.convertToGroupJoinLinkData() : GroupJoinLinkData {
    val code = this.getStringValue("code")
    val link = this.getStringValue("link")
    // Going through getTimestamp lets expDate be stored either as a number or as a formatted
    // string.
    val expDate = this.getTimestamp("expDate")
    return GroupJoinLinkData(code,link, expDate)
}

/**
 * Lists pending join requests first, flagged true, and then joined groups, flagged false, with the
 * other fields left blank. A group id present in both lists yields two entries.
 */
fun DataSnapshot.toUserSimpleGroups(): List<SimpleGroupData> {
    val joinRequests = this.getChildIdsOf("joinRequests")
    val joinedGroups = this.getChildIdsOf("joinedGroups")
    val result: ArrayList<SimpleGroupData> = arrayListOf()
    joinRequests.forEach {
        result.add(SimpleGroupData(it,"","",0,true,0))
    }
    joinedGroups.forEach {
        result.add(SimpleGroupData(it,"","",0,false,0))
    }
    return result
}

/**
 * Each child becomes a SimplePostData, with a missing seen flag read as false, and the list is
 * sorted newest first. A snapshot without children returns an empty list.
 */
fun DataSnapshot.toSimplePostList(): List<SimplePostData> {
    if (this.hasChildren()) {
        val result = this.children.mapTo(ArrayList()) {
            SimplePostData(it.key!!,it.createTimestamp,it.getLongValue("numberOfReports"),it.getBooleanValue("seen"))
        }
        Collections.sort(result, PostTimeComparator)
        return result
    }
    return emptyList()
}

/**
 * With a non-null id, this snapshot is a post and the quest at videoQuests/<id> is converted by
 * recursing with null. With a null id, this snapshot is the quest itself. An unknown id reaches an
 * empty snapshot and yields a blank title and no users.
 */
fun DataSnapshot.convertToQuestUserDataWithQuestComplete(id:String?) : QuestUserDataWithQuestComplete {

    var result: QuestUserDataWithQuestComplete

    if (id != null) {
        val questDataSnapshot = this.child("videoQuests").child(id)
        result = questDataSnapshot.convertToQuestUserDataWithQuestComplete(null)
    } else {
        val childId = this.key!!
        val title = this.getStringValue("title")
        val dataSnapshot = this.child("completedUsers")
        val completedUserList = dataSnapshot.getChildIds().map {
            UserDataWithQuestComplete(it,true,null,4)
        }
        result = QuestUserDataWithQuestComplete(childId,title,completedUserList)
    }

    return result
}
