package com.chinalwb.are.model

class TopicItem : java.io.Serializable
