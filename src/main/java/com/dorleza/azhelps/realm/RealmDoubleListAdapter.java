package com.dorleza.azhelps.realm;

import com.google.gson.TypeAdapter;

import io.realm.RealmList;

import java.io.IOException;

public class RealmDoubleListAdapter extends TypeAdapter {

  /**
   * A new list per call; empty, not null, when reader.hasNext() is false at the start.
   */
  public RealmList<RealmDouble> readList(com.google.gson.stream.JsonReader reader) throws IOException {
    RealmList<RealmDouble> list = new RealmList<>();
    reader.beginArray();
    while (reader.hasNext()) {
      list.add(new RealmDouble(reader.nextDouble()));
    }
    reader.endArray();
    return list;
  }

  public void writeList(com.google.gson.stream.JsonWriter writer, RealmList<RealmDouble> val) throws IOException {
    // Lists are only read from JSON; nothing is written.
  }

  @Override
  public void write(com.google.gson.stream.JsonWriter writer, Object value) throws IOException {
    // A value that is not a RealmList throws ClassCastException.
    writeList(writer, (RealmList) value);
  }

  @Override
  public Object read(com.google.gson.stream.JsonReader reader) throws IOException {
    return readList(reader);
  }
}
