/*
 * Gson model of a response whose obj carries a group name, a token, two time strings and a list of
 * image address strings. Public fields are filled by matching JSON key names.
 */
package com.hyphenate.easeui.model;

import com.base.library.net.GsonBaseProtocol;

import java.util.List;

public class GroupProtocol extends GsonBaseProtocol {


    /**
     * Null when the response omits obj, so check it before reading the group name or image list.
     */
    public ObjBean obj;

    public ObjBean getObj() {
        return obj;
    }

    public void setObj(ObjBean obj) {
        this.obj = obj;
    }

    /**
     * Static, so Gson can instantiate it without an enclosing GroupProtocol.
     */
    public static class ObjBean {

        public String group_chat_name;
        public String token;
        /**
         * longtime and currentime are raw text that must be parsed before any comparison.
         */
        public String longtime;
        public String currentime;
        /**
         * An empty JSON array gives an empty list, while a missing key gives null. The getter
         * returns this same list, not a copy.
         */
        public List<String> userimagelist;

        public String getGroup_chat_name() {
            return group_chat_name;
        }

        public void setGroup_chat_name(String group_chat_name) {
            this.group_chat_name = group_chat_name;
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

        public List<String> getUserimagelist() {
            return userimagelist;
        }

        public void setUserimagelist(List<String> userimagelist) {
            this.userimagelist = userimagelist;
        }
    }
}
