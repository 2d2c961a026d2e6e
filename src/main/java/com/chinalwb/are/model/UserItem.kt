package com.chinalwb.are.model

class UserItem : java.io.Serializable
