/*
 * Serializable holder that pairs a generic value with an int saveTime and a long currentTime; the
 * no-argument constructor leaves these as 0, null and 0 until the setters fill them in.
 */
package com.example.myapplication.utli.sp;

import java.io.Serializable;

public class SpSaveModel<T> implements Serializable {
    private int saveTime;
    /**
     * Serialized with the holder, so writing it out fails if this value is not itself
     * serializable.
     */
    private T value;
    private long currentTime;

    public SpSaveModel() {
    }

    public SpSaveModel(int saveTime, T value, long currentTime) {
        this.saveTime = saveTime;
        this.value = value;
        this.currentTime = currentTime;
    }

    public long getCurrentTime() {
        return this.currentTime;
    }

    public int getSaveTime() {
        return this.saveTime;
    }

    public T getValue() {
        return this.value;
    }

    public void setCurrentTime(long currentTime) {
        this.currentTime = currentTime;
    }

    public void setSaveTime(int saveTime) {
        this.saveTime = saveTime;
    }

    public void setValue(T value) {
        this.value = value;
    }
}
