/*
 * Wraps a page of topic comments. It has a result code and message, the page index and size, and
 * the comment list under Data. It does not extend the base entity classes and declares its own
 * Code and Message fields.
 */
package com.norvinor.market.data.entity;

import java.io.Serializable;
import java.util.List;

public class TopicCommentListEntity implements Serializable{

    private int Code;
    private String Message;
    private int PageIndex;
    private int PageSize;
    /**
     * Returned as stored, so it may be null; the page size is the requested size, not necessarily
     * this list's length.
     */
    private List<TopicCommentEntity> Data;

    public int getCode() {
        return Code;
    }

    public String getMessage() {
        return Message;
    }

    public int getPageIndex() {
        return PageIndex;
    }

    public int getPageSize() {
        return PageSize;
    }

    public List<TopicCommentEntity> getData() {
        return Data;
    }

    public void setCode(int Code) {
        this.Code = Code;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    public void setPageIndex(int PageIndex) {
        this.PageIndex = PageIndex;
    }

    public void setPageSize(int PageSize) {
        this.PageSize = PageSize;
    }

    public void setData(List<TopicCommentEntity> Data) {
        this.Data = Data;
    }


}
