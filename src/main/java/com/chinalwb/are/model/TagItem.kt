package com.chinalwb.are.model

class TagItem : java.io.Serializable
