/*
 * Provider that builds a WorkSpaceInfoDataRepository: get fetches a WorkSpaceInfoDao from the held
 * DAO provider and hands it to newInstance, so each call to get constructs a new repository;
 * create and newInstance give static entry points to the same two steps.
 */
package com.ml.custom.icon.db;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class WorkSpaceInfoDataRepository_Factory implements Provider<WorkSpaceInfoDataRepository> {
  public final Provider<WorkSpaceInfoDao> workInfoDaoProvider;

  public WorkSpaceInfoDataRepository_Factory(Provider<WorkSpaceInfoDao> workInfoDaoProvider) {
    this.workInfoDaoProvider = workInfoDaoProvider;
  }

  @Override
  public WorkSpaceInfoDataRepository get() {
    return newInstance(workInfoDaoProvider.get());
  }

  public static WorkSpaceInfoDataRepository_Factory create(
      Provider<WorkSpaceInfoDao> workInfoDaoProvider) {
    return new WorkSpaceInfoDataRepository_Factory(workInfoDaoProvider);
  }

  public static WorkSpaceInfoDataRepository newInstance(WorkSpaceInfoDao workInfoDao) {
    return new WorkSpaceInfoDataRepository(workInfoDao);
  }
}
