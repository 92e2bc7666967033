/*
 * Sugar ORM row for a message. Static helpers find or delete rows by the user_login and unread
 * columns, which are the snake_case forms of the fields, and sort results oldest first by
 * received_time. markRead stores the flag change at once.
 */
package com.application.aware.safetylink.data.models;

import com.orm.SugarRecord;
import com.orm.dsl.Column;

import java.util.List;

/**
 * A text message from the monitoring centre, stored per user login.
 */
public class MessageRecord extends SugarRecord {
    private String userLogin;
    // FROM is an SQL keyword: the column needs another name
    @Column(name = "sender")
    private String from;
    private String text;
    private boolean unread = true;
    /**
     * Milliseconds since the epoch at the moment this object is created, not a time sent with the
     * message.
     */
    private long receivedTime = System.currentTimeMillis();

    public MessageRecord() {
    }

    /**
     * userLogin stays null until setUserLogin. Until then, getMessagesByUserLogin will not find
     * the row.
     */
    public MessageRecord(String from, String text) {
        this.from = from;
        this.text = text;
    }

    public static List<MessageRecord> getMessagesByUserLogin(String userLogin) {
        // received_time with no direction sorts ascending, so the newest message comes last.
        return find(MessageRecord.class, "user_login = ?", new String[]{userLogin}, null, "received_time", null);
    }

    public static MessageRecord getMessageById(long id) {
        return findById(MessageRecord.class, id);
    }

    public static void deleteMessagesByUserLogin(String userLogin) {
        deleteAll(MessageRecord.class, "user_login = ?", userLogin);
    }

    public static List<MessageRecord> getMessagesUnread() {
        // SQLite stores booleans as 1 or 0, so unread rows are matched with the string "1".
        return find(MessageRecord.class, "unread = ?", new String[]{"1"}, null, "received_time", null);
    }

    public void markRead() {
        unread = false;
        // save() writes the whole row, not just the flag.
        save();
    }

    public boolean getUnread() {
        return unread;
    }

    public String getFrom() {
        return from;
    }

    public String getText() {
        return text;
    }

    public void setUserLogin(String userLogin) {
        this.userLogin = userLogin;
    }
}
