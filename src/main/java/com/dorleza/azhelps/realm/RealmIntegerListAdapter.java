package com.dorleza.azhelps.realm;

import com.google.a.v;

import io.realm.at;

import java.io.IOException;

public class RealmIntegerListAdapter extends v {

  /**
   * A new list per call; empty, not null, when reader.e() is false at the start.
   */
  public at<RealmInteger> readList(com.google.a.d.a_2 reader) throws IOException {
    at<RealmInteger> list = new at<>();
    reader.a();
    while (reader.e()) {
      list.a(new RealmInteger(reader.m()));
    }
    reader.b();
    return list;
  }

  public void writeList(com.google.a.d.c_2 writer, at<RealmInteger> val) throws IOException {
    // Lists are only read from JSON; nothing is written.
  }

  @Override
  public void a(com.google.a.d.c_2 writer, Object value) throws IOException {
    // A value that is not an at throws ClassCastException.
    writeList(writer, (at) value);
  }

  @Override
  public Object b(com.google.a.d.a_2 reader) throws IOException {
    return readList(reader);
  }
}
