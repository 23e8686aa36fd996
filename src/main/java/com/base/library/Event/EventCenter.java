/*
 * Event object pairing an int code, used to tell actions apart, with an optional payload of type
 * T; it is built only through its constructors, and the single-argument form leaves the payload
 * null.
 */
package com.base.library.Event;

public class EventCenter<T> {
    private int eventCode = -1;
    private T data;

    /**
     * 单参数事件类型
     *
     * @param eventCode 事件码，可用于区分特定动作
     */
    public EventCenter(int eventCode) {
        this(eventCode, null);
    }

    /**
     * 双参数事件
     *
     * @param eventCode
     * @param data
     */
    public EventCenter(int eventCode, T data) {
        this.data = data;
        this.eventCode = eventCode;
    }

    public int getEventCode() {
        return eventCode;
    }

    public T getEventData() {
        return data;
    }
}
