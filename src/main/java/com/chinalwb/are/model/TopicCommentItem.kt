package com.chinalwb.are.model

class TopicCommentItem : java.io.Serializable
