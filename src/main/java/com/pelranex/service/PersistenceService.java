/*
 * Persistence contract that saves JSON strings by database name, loads them all as a list, and
 * deletes everything.
 */
package com.pelranex.service;

import com.google.j2objc.annotations.ObjectiveCName;

import java.util.List;

public interface PersistenceService {
    List<String> loadAll();

    @ObjectiveCName("saveWithId:data:")
    void save(String databaseName, String json);

    void deleteAll();
}
