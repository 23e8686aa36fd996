package com.base.library.Event;

import com.base.library.net.GsonBaseProtocol;

/**
 * Result callback whose success type must extend GsonBaseProtocol; error also receives an error
 * message.
 */
public interface ResultListener<T extends GsonBaseProtocol> {
    void success(T result);

    void error(GsonBaseProtocol entity, String msg);
}
