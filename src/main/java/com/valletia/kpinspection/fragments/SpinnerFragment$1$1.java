package com.valletia.kpinspection.fragments;
