/*
 * Describes a question with the same fields as Poll: id, question text and its translations,
 * Answer choices, the linked EventSimple, an end time, a points value, an image string and a
 * responded flag. It shares no supertype with Poll, so if both are handled alike, a field added to
 * one must be added to the other by hand.
 */
package com.telranor.sdk.model;

import com.google.firebase.firestore.IgnoreExtraProperties;
import com.google.gson.annotations.SerializedName;
import java.util.List;

@IgnoreExtraProperties
public class Question {

    /**
     * ends_at, points and image have getters but no setters, so only deserialization or direct
     * field writes fill them.
     */
    @SerializedName("ends_at")
    public Long ends_at;

    @SerializedName("points")
    public Integer points;

    @SerializedName("image")
    public String image;

    @SerializedName("id")
    public String id;

    @SerializedName("question_text")
    public String question_text;

    @SerializedName("question_text_translations")
    public List<StringTranslation> question_text_translations;

    /**
     * Answers keep the order of the source array; this class does not record which one is chosen.
     */
    @SerializedName("answers")
    public List<Answer> answers;

    @SerializedName("event_info")
    public EventSimple event_info;

    @SerializedName("responded")
    public Boolean responded;

    public Question() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getQuestionText() {
        return question_text;
    }

    public void setQuestionText(String question_text) {
        this.question_text = question_text;
    }

    public List<StringTranslation> getQuestionTextTranslations() {
        return question_text_translations;
    }

    public void setQuestionTextTranslations(List<StringTranslation> question_text_translations) {
        this.question_text_translations = question_text_translations;
    }

    public List<Answer> getAnswers() {
        return answers;
    }

    public void setAnswers(List<Answer> answers) {
        this.answers = answers;
    }

    public EventSimple getEventInfo() {
        return event_info;
    }

    public void setEventInfo(EventSimple event_info) {
        this.event_info = event_info;
    }

    /**
     * Maps a null responded to false.
     */
    public Boolean isResponded() {
        return responded != null ? responded : false;
    }

    public void setResponded(Boolean responded) {
        this.responded = responded;
    }
    public Long getEndsAt() {
        return ends_at;
    }

    public Integer getPoints() {
        return points;
    }

    public String getImage() {
        return image;
    }
}
