package com.chinalwb.are.model

class SubjectItem : java.io.Serializable
