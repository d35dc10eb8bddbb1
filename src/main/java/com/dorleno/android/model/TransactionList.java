/*
 * One class serves as both the page and its items. The outer object uses customerId, pageNumber,
 * pageSize, totalPageCount and transactionList, and each item in transactionList uses amount,
 * typeSymbol, comment and createdAt.
 */
package com.dorleno.android.model;

/**
 * A page of wallet transactions (request: customer, page; answer: the items and page count), and one item of it.
 */
public class TransactionList {
    private String customerId;
    /**
     * Nothing here checks pageNumber against totalPageCount or against zero.
     */
    private int pageNumber;
    private int pageSize;
    private int totalPageCount;
    /**
     * Items are the same class, so their page fields are unused and read 0 or null.
     */
    private TransactionList[] transactionList;
    /**
     * The sign of the amount is not checked or changed here. typeSymbol is a separate string kept
     * next to it.
     */
    private double amount;
    private String typeSymbol;
    private String comment;
    /**
     * Kept as the raw string. It is never parsed into a date here.
     */
    private String createdAt;

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public int getPageNumber() {
        return pageNumber;
    }

    public void setPageNumber(int pageNumber) {
        this.pageNumber = pageNumber;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getTotalPageCount() {
        return totalPageCount;
    }

    public void setTotalPageCount(int totalPageCount) {
        this.totalPageCount = totalPageCount;
    }

    public TransactionList[] getTransactionList() {
        return transactionList;
    }

    public void setTransactionList(TransactionList[] transactionList) {
        this.transactionList = transactionList;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public String getTypeSymbol() {
        return typeSymbol;
    }

    public void setTypeSymbol(String typeSymbol) {
        this.typeSymbol = typeSymbol;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }
}
