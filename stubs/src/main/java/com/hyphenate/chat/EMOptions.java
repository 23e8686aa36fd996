// Stand-in for the Hyphenate IM SDK's start-up options (com.hyphenate.chat.EMOptions). This
// stand-in needs no options; the class exists for EMClient.init.
package com.hyphenate.chat;

public class EMOptions {
}
