/*
 * Holds the account-verification page data that Gson fills from JSON keys such as "block_title"
 * and "cellphone", and that Parceler can wrap for passing between screens. Fields are only stored
 * and returned; no value is checked or derived.
 */
package com.zalrimex.app.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.parceler.Parcel;

@Parcel
public class AccountAuthPageEntity {
    /**
     * Keys absent from the JSON leave their field null.
     */
    @SerializedName("account")
    String account;
    /**
     * A list of text lines kept in order. It is null, not empty, when the key is missing.
     */
    @SerializedName("block_content")
    List<String> blockContent;
    @SerializedName("block_title")
    String blockTitle;
    @SerializedName("block_security_bindcellphone_tips")
    String blockSecurityBindCellphoneTips;
    @SerializedName("cellphone")
    String cellphone;
    @SerializedName("email")
    String email;
    @SerializedName("type")
    String type;

    /**
     * The no-argument constructor lets Gson and Parceler create an empty instance before setting
     * fields.
     */
    public AccountAuthPageEntity() {
    }

    /**
     * The parameter order differs from the field order: type comes first, and email comes before
     * cellphone. Callers must match this order, since all of these are Strings except blockContent
     * and a swap would not fail to compile.
     */
    public AccountAuthPageEntity(String type, String account, List<String> blockContent, String blockTitle, String blockSecurityBindCellphoneTips, String email, String cellphone) {
        this.type = type;
        this.account = account;
        this.blockContent = blockContent;
        this.blockTitle = blockTitle;
        this.blockSecurityBindCellphoneTips = blockSecurityBindCellphoneTips;
        this.email = email;
        this.cellphone = cellphone;
    }

    public String getAccount() {
        return account;
    }

    public List<String> getBlockContent() {
        return blockContent;
    }

    public String getBlockSecurityBindCellphoneTips() {
        return blockSecurityBindCellphoneTips;
    }

    public String getBlockTitle() {
        return blockTitle;
    }

    public String getCellphone() {
        return cellphone;
    }

    public String getEmail() {
        return email;
    }

    public String getType() {
        return type;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setBlockContent(List<String> blockContent) {
        this.blockContent = blockContent;
    }

    public void setBlockSecurityBindCellphoneTips(String blockSecurityBindCellphoneTips) {
        this.blockSecurityBindCellphoneTips = blockSecurityBindCellphoneTips;
    }

    public void setBlockTitle(String blockTitle) {
        this.blockTitle = blockTitle;
    }

    public void setCellphone(String cellphone) {
        this.cellphone = cellphone;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setType(String type) {
        this.type = type;
    }
}
