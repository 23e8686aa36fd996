/*
 * Gson model of a response whose obj holds a name, an image address, a boolean friend flag, a
 * token and two time strings. Unlike FriendDetailProtocol, neither class here is Serializable, so
 * it cannot be placed in an Intent through putExtra's Serializable form.
 */
package com.hyphenate.easeui.model;

import com.base.library.net.GsonBaseProtocol;

public class FriendProtocol extends GsonBaseProtocol {


    /**
     * Stays null if the response has no obj key.
     */
    public ObjBean obj;

    public ObjBean getObj() {
        return obj;
    }

    public void setObj(ObjBean obj) {
        this.obj = obj;
    }

    /**
     * Static, so Gson can create it without an outer FriendProtocol instance.
     */
    public static class ObjBean {

        public String name;
        /**
         * A primitive, so an absent or null key leaves it false. Gson also accepts the strings
         * "true" or "false" here, but a JSON number such as 1 fails to parse.
         */
        public boolean friendflag;
        public String token;
        /**
         * longtime and currentime are raw text, so convert them to numbers before any time
         * arithmetic or ordering.
         */
        public String longtime;
        public String currentime;
        public String user_image_address;

        public String getUser_image_address() {
            return user_image_address;
        }

        public void setUser_image_address(String user_image_address) {
            this.user_image_address = user_image_address;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public boolean isFriendflag() {
            return friendflag;
        }

        public void setFriendflag(boolean friendflag) {
            this.friendflag = friendflag;
        }

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public String getLongtime() {
            return longtime;
        }

        public void setLongtime(String longtime) {
            this.longtime = longtime;
        }

        public String getCurrentime() {
            return currentime;
        }

        public void setCurrentime(String currentime) {
            this.currentime = currentime;
        }
    }
}
