/*
 * Empty GsonBaseProtocol subclass that carries only the inherited base fields.
 */
package com.hyphenate.easeui.model;

import com.base.library.net.GsonBaseProtocol;

public class HttpSendLocationProtocol extends GsonBaseProtocol{
}
