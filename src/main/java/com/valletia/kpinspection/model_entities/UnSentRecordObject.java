package com.valletia.kpinspection.model_entities;

public class UnSentRecordObject {


    /**
     *   Entity class holding the data of a request to the server that has not been sent yet
     */

    private int id;
    private String jsonObject; //sent data in json format
    private String url;    //request url

    public int getId() {
        return id;
    }

    public String getJsonObject() {
        return jsonObject;
    }

    public String getUrl() {
        return url;
    }

    /**
     * The id reads as 0 until it is set, so 0 cannot be told apart from an unset id.
     */
    public void setId(int id) {
        this.id = id;
    }

    public void setJsonObject(String jsonObject) {
        this.jsonObject = jsonObject;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
