package com.ml.custom.icon.db;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity
public class Wife {
    @PrimaryKey(autoGenerate = true)
    public long id;
    public String name;

    public void setId(long id) {
        this.id = id;
    }

    public Wife setName(String name) {
        this.name = name;
        return this;
    }

    @NonNull
    @Override
    public String toString() {
        return "[Wife(id="+id+",name="+name+
                ")]";
    }

}
