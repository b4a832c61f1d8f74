/*
 * Holds one conversation as parsed from the server's record list: the chat id, the other
 * participant, the text of the last message and the message bodies in order.
 * ConversationPresenter.initRecord walks messageBodyVos and treats the final entry as the
 * conversation's latest message.
 */
package com.selrono.app.ticking.model;

import java.util.List;

public class ChatRecordVo {

    private Long chatId;
    private ChatUser toChatUser;
    private String lastChatMessageContent;//最后一条消息的内容
    /**
     * Must be non-null for ConversationPresenter.initRecord, which calls size() on it for every
     * record; its last element supplies the sender details and content written to the conversation
     * row.
     */
    private List<ChatBodyModel> messageBodyVos;

    public Long getChatId() {
        return chatId;
    }

    public void setChatId(Long chatId) {
        this.chatId = chatId;
    }

    public ChatUser getToChatUser() {
        return toChatUser;
    }

    public void setToChatUser(ChatUser toChatUser) {
        this.toChatUser = toChatUser;
    }

    public String getLastChatMessageContent() {
        return lastChatMessageContent;
    }

    public void setLastChatMessageContent(String lastChatMessageContent) {
        this.lastChatMessageContent = lastChatMessageContent;
    }

    public List<ChatBodyModel> getMessageBodyVos() {
        return messageBodyVos;
    }

    public void setMessageBodyVos(List<ChatBodyModel> messageBodyVos) {
        this.messageBodyVos = messageBodyVos;
    }

    @Override
    public String toString() {
        return "ChatRecordVo{" +
                "chatId=" + chatId +
                ", toChatUser=" + toChatUser +
                ", lastChatMessageContent='" + lastChatMessageContent + '\'' +
                ", messageBodyVos=" + messageBodyVos +
                '}';
    }
}
