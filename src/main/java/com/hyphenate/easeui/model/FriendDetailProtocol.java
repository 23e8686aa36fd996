/*
 * Gson model of the friend detail response. obj carries a token and maplist, whose entries each
 * hold one user's fields plus a list of files. Gson fills these public fields by matching JSON key
 * names. Every class is Serializable, so the whole graph can go through Java serialization.
 */
package com.hyphenate.easeui.model;

import com.base.library.net.GsonBaseProtocol;

import java.io.Serializable;
import java.util.List;

/**
 * If GsonBaseProtocol is not itself Serializable, its fields are skipped during Java serialization
 * and rebuilt through its no-argument constructor on reading. No serialVersionUID is declared
 * anywhere in this graph, so the JVM derives one from the class shape, and adding or removing a
 * field makes previously serialized copies fail with InvalidClassException.
 */
public class FriendDetailProtocol extends GsonBaseProtocol implements Serializable {


    /**
     * Stays null when the JSON has no obj key or sends null for it, so check it before reaching
     * maplist.
     */
    public ObjBean obj;

    /**
     * Returns the held instance, not a copy, so changes made through it show up in this protocol.
     */
    public ObjBean getObj() {
        return obj;
    }

    public void setObj(ObjBean obj) {
        this.obj = obj;
    }

    /**
     * Static, so Gson and other code can create it without an enclosing FriendDetailProtocol.
     */
    public static class ObjBean implements Serializable {
        /**
         * Kept as the exact text the server sends; nothing here parses or checks it.
         */
        public String token;

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }


        /**
         * An empty JSON array gives an empty list, while an absent or null key leaves this null,
         * so callers must handle both before indexing.
         */
        public List<MaplistBean> maplist;

        public List<MaplistBean> getMaplist() {
            return maplist;
        }

        /**
         * Stores the given list reference, so later edits to the caller's list are seen here.
         */
        public void setMaplist(List<MaplistBean> maplist) {
            this.maplist = maplist;
        }

        /**
         * One user record. Every scalar is a String, and Gson's String adapter turns JSON numbers
         * and booleans into their text. For example, a flag sent as 1 arrives as "1" and one sent
         * as true arrives as "true". MaplistBean defines no equals or hashCode, so two records
         * with the same values compare unequal and count as distinct keys in a HashSet.
         */
        public static class MaplistBean implements Serializable {
            public String user_id;
            public String activate_warn;
            /**
             * A String here, unlike the boolean friendflag in FriendProtocol, so compare it as
             * text, for example with "1".equals(friendflag), rather than testing truth.
             */
            public String friendflag;

            public String getFriendflag() {
                return friendflag;
            }

            public void setFriendflag(String friendflag) {
                this.friendflag = friendflag;
            }

            /**
             * Gson maps by name, not by declaration order, so fields declared between accessors
             * bind like any other.
             */
            public String typeflage;

            public String getTypeflage() {
                return typeflage;
            }

            public void setTypeflage(String typeflage) {
                this.typeflage = typeflage;
            }

            public String youbao_number;

            public String getYoubao_number() {
                return youbao_number;
            }

            public void setYoubao_number(String youbao_number) {
                this.youbao_number = youbao_number;
            }

            public String activate_status;
            /**
             * Numeric text must be converted before arithmetic, since text comparison puts "10"
             * before "9".
             */
            public String expense_money;
            public String user_signature;
            public String user_pw;
            public String user_name;
            /**
             * Held as raw text in whatever format the server uses; nothing here parses it.
             */
            public String user_create_time;
            public String user_image_address;
            public String we_chat_number;
            public String alipay_number;
            public String tel;
            /**
             * A JSON value of 120 arrives as "120", and Integer.parseInt on a null or non-numeric
             * value throws NumberFormatException.
             */
            public String integral;
            public String user_typeid;
            public String register_time;
            public String push_type;
            public String payment_code;
            public String bank_card_id;
            public String sex;
            public String nickname;
            public String live_address;
            public String qr_code_addr;
            public String id;
            public String last_login_time;
            public String exit_time;
            public String id_card;
            /**
             * Held as text, so a missing age is null rather than 0.
             */
            public String age;
            public String born_time;
            public String invite_code;
            public String partnercode;
            public String superior_code;
            public String imei;
            public String last_login_ip;
            public String context;
            public String total_consumption;
            public String gross_income;
            /**
             * Along with isnotification, stored as the server's text, so "0" and "false" are
             * different strings here.
             */
            public String isvoice;
            public String isnotification;
            public String friend_remark;
            /**
             * Keeps the same text form as friendflag; no boolean conversion happens in this class.
             */
            public String attentionflag;

            public String getAttentionflag() {
                return attentionflag;
            }

            public void setAttentionflag(String attentionflag) {
                this.attentionflag = attentionflag;
            }

            public String attentionverifyflag;
            /**
             * Null when the response has no file key; each element is a Files instance built by
             * Gson.
             */
            public List<Files> file;

            /**
             * Every accessor below returns or stores the field directly, with no conversion,
             * trimming or null handling.
             */
            public String getUser_id() {
                return user_id;
            }

            public void setUser_id(String user_id) {
                this.user_id = user_id;
            }

            public String getActivate_status() {
                return activate_status;
            }

            public void setActivate_status(String activate_status) {
                this.activate_status = activate_status;
            }

            public String getActivate_warn() {
                return activate_warn;
            }

            public void setActivate_warn(String activate_warn) {
                this.activate_warn = activate_warn;
            }

            public String getAge() {
                return age;
            }

            public void setAge(String age) {
                this.age = age;
            }

            public String getAlipay_number() {
                return alipay_number;
            }

            public void setAlipay_number(String alipay_number) {
                this.alipay_number = alipay_number;
            }

            public String getAttentionverifyflag() {
                return attentionverifyflag;
            }

            public void setAttentionverifyflag(String attentionverifyflag) {
                this.attentionverifyflag = attentionverifyflag;
            }

            public String getBank_card_id() {
                return bank_card_id;
            }

            public void setBank_card_id(String bank_card_id) {
                this.bank_card_id = bank_card_id;
            }

            public String getBorn_time() {
                return born_time;
            }

            public void setBorn_time(String born_time) {
                this.born_time = born_time;
            }

            public String getContext() {
                return context;
            }

            public void setContext(String context) {
                this.context = context;
            }

            public String getExit_time() {
                return exit_time;
            }

            public void setExit_time(String exit_time) {
                this.exit_time = exit_time;
            }

            public String getExpense_money() {
                return expense_money;
            }

            public void setExpense_money(String expense_money) {
                this.expense_money = expense_money;
            }

            public String getFriend_remark() {
                return friend_remark;
            }

            public void setFriend_remark(String friend_remark) {
                this.friend_remark = friend_remark;
            }

            public String getGross_income() {
                return gross_income;
            }

            public void setGross_income(String gross_income) {
                this.gross_income = gross_income;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getId_card() {
                return id_card;
            }

            public void setId_card(String id_card) {
                this.id_card = id_card;
            }

            public String getImei() {
                return imei;
            }

            public void setImei(String imei) {
                this.imei = imei;
            }

            public String getIntegral() {
                return integral;
            }

            public void setIntegral(String integral) {
                this.integral = integral;
            }

            public String getInvite_code() {
                return invite_code;
            }

            public void setInvite_code(String invite_code) {
                this.invite_code = invite_code;
            }

            public String getIsnotification() {
                return isnotification;
            }

            public void setIsnotification(String isnotification) {
                this.isnotification = isnotification;
            }

            public String getIsvoice() {
                return isvoice;
            }

            public void setIsvoice(String isvoice) {
                this.isvoice = isvoice;
            }

            public String getLast_login_ip() {
                return last_login_ip;
            }

            public void setLast_login_ip(String last_login_ip) {
                this.last_login_ip = last_login_ip;
            }

            public String getLast_login_time() {
                return last_login_time;
            }

            public void setLast_login_time(String last_login_time) {
                this.last_login_time = last_login_time;
            }

            public String getLive_address() {
                return live_address;
            }

            public void setLive_address(String live_address) {
                this.live_address = live_address;
            }

            public String getNickname() {
                return nickname;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public String getPartnercode() {
                return partnercode;
            }

            public void setPartnercode(String partnercode) {
                this.partnercode = partnercode;
            }

            public String getPayment_code() {
                return payment_code;
            }

            public void setPayment_code(String payment_code) {
                this.payment_code = payment_code;
            }

            public String getPush_type() {
                return push_type;
            }

            public void setPush_type(String push_type) {
                this.push_type = push_type;
            }

            public String getQr_code_addr() {
                return qr_code_addr;
            }

            public void setQr_code_addr(String qr_code_addr) {
                this.qr_code_addr = qr_code_addr;
            }

            public String getRegister_time() {
                return register_time;
            }

            public void setRegister_time(String register_time) {
                this.register_time = register_time;
            }

            public String getSex() {
                return sex;
            }

            public void setSex(String sex) {
                this.sex = sex;
            }

            public String getSuperior_code() {
                return superior_code;
            }

            public void setSuperior_code(String superior_code) {
                this.superior_code = superior_code;
            }

            public String getTel() {
                return tel;
            }

            public void setTel(String tel) {
                this.tel = tel;
            }

            public String getTotal_consumption() {
                return total_consumption;
            }

            public void setTotal_consumption(String total_consumption) {
                this.total_consumption = total_consumption;
            }

            public String getUser_create_time() {
                return user_create_time;
            }

            public void setUser_create_time(String user_create_time) {
                this.user_create_time = user_create_time;
            }

            public String getUser_image_address() {
                return user_image_address;
            }

            public void setUser_image_address(String user_image_address) {
                this.user_image_address = user_image_address;
            }

            public String getUser_name() {
                return user_name;
            }

            public void setUser_name(String user_name) {
                this.user_name = user_name;
            }

            public String getUser_pw() {
                return user_pw;
            }

            public void setUser_pw(String user_pw) {
                this.user_pw = user_pw;
            }

            public String getUser_signature() {
                return user_signature;
            }

            public void setUser_signature(String user_signature) {
                this.user_signature = user_signature;
            }

            public String getUser_typeid() {
                return user_typeid;
            }

            public void setUser_typeid(String user_typeid) {
                this.user_typeid = user_typeid;
            }

            public String getWe_chat_number() {
                return we_chat_number;
            }

            public void setWe_chat_number(String we_chat_number) {
                this.we_chat_number = we_chat_number;
            }

            /**
             * Returns the live list, so adding or removing items changes this record.
             */
            public List<Files> getFile() {
                return file;
            }

            /**
             * Stores the reference as it is; passing null clears the file list for later readers.
             */
            public void setFile(List<Files> file) {
                this.file = file;
            }

            /**
             * Declared without static, so code outside MaplistBean can create one only through an
             * existing MaplistBean instance. Java serialization of a Files object also writes its
             * enclosing MaplistBean.
             */
            public class Files implements Serializable {
                /**
                 * Kept as text, so numeric ids from the JSON arrive as their digit strings.
                 */
                public String file_id;
                /**
                 * Stored exactly as the server sends it, with no check that it is well formed.
                 */
                public String file_src;

                public String getFile_id() {
                    return file_id;
                }

                public void setFile_id(String file_id) {
                    this.file_id = file_id;
                }

                public String getFile_src() {
                    return file_src;
                }

                public void setFile_src(String file_src) {
                    this.file_src = file_src;
                }
            }
        }
    }
}
