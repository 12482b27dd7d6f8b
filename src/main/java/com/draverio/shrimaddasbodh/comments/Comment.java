/*
 * A plain mutable holder for a comment's text, author fields and integer ids.
 */
package com.draverio.shrimaddasbodh.comments;

public class Comment {
    public String text;
    public String username;
    public String profileUrl;
    public int id;
    public int linesCount;
    public int parentId;

    public Comment() {
    }

}
