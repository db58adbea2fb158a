package com.torrora.android.sdk.bean

/**
 * 游戏角色信息
 */
class QGRoleInfo
