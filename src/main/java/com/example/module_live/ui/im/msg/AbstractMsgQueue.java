/*
 * Base for message queues over element type T; subclasses implement sending and receiving.
 */
package com.example.module_live.ui.im.msg;

import java.util.List;

public abstract class AbstractMsgQueue<T>{

    public List<T> msgList;

    /**
     * 消息发送
     */
    abstract void sendMsg();

    /**
     * 接收消息
     */
    abstract void receivedMsg(T msg);

}
