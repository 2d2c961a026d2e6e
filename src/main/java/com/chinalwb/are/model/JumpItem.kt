package com.chinalwb.are.model

class JumpItem : java.io.Serializable
